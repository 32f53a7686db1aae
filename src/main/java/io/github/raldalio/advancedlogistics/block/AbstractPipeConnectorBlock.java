package io.github.raldalio.advancedlogistics.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5953;

/**
 * Shared behaviour of the blocks that take part in the pipe logistics — the pipes and
 * their tee variants — each backed by a {@link CopperPipeBlockEntity}.
 */
public abstract class AbstractPipeConnectorBlock extends AbstractLogisticsBlock implements PipeConnector {
	protected AbstractPipeConnectorBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Every connector variant shares this block entity type.
		return new CopperPipeBlockEntity(pos, state);
	}

	/**
	 * Weathering, waxing and scraping swap the block for another connector variant, so the block
	 * entity and its contents survive them.
	 */
	@Override
	protected boolean method_72600(class_2680 newState) {
		// Changing into another pipe connector keeps the block entity.
		return PipeConnector.is(newState);
	}

	@Override
	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
		class_1268 hand, class_3965 hit) {
		// Waxing and scraping items keep their own use; anything else falls through to
		// the block's own interaction.
		if (!(stack.method_7909() instanceof class_5953) && !stack.method_31573(class_3489.field_42612)) {
			return class_1269.field_52423;
		}
		// PASS lets the held item's own use (wax or scrape) take effect on this block.
		return class_1269.field_5811;
	}
}
