// Replacement for the maker's Rosetta trigger type: when a card is shown.
package io.github.raldalio.rosetta.trigger;

public record Trigger(String name) {
}
