// Replacement for the maker's Rosetta CardCategory.
package io.github.raldalio.rosetta;

public enum CardCategory {
    TUTORIAL
}
