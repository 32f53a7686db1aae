package io.github.raldalio.advancedlogistics.block;

import java.util.Optional;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.BlockTransformer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockTransformers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Scrapes one oxidation stage off a weathering copper block when used with a tool whose
 * {@code block_transformer} component is the axe transformer, with wear, sound and effects.
 */
final class NeoForgeScrapeShim {
	/** Level event id for the axe scrape effect. */
	private static final int SCRAPE_LEVEL_EVENT = 3005;

	private NeoForgeScrapeShim() {
	}

	/**
	 * Scrapes the block to its {@code getPrevious()} copper stage when used with an axe; anything
	 * else, or a block without a previous stage, passes.
	 */
	static InteractionResult tryScrape(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
		Holder<BlockTransformer> transformer = stack.get(DataComponents.BLOCK_TRANSFORMER);
		// An item without the component, or with another transformer, passes.
		if (transformer == null || !transformer.is(BlockTransformers.AXE)) {
			return InteractionResult.PASS;
		}

		Optional<Block> previous = WeatheringCopper.getPrevious(state.getBlock());
		// Blocks with no earlier oxidation stage pass.
		if (previous.isEmpty()) {
			return InteractionResult.PASS;
		}

		// Copies the matching properties of the current state onto the scraped block.
		BlockState scraped = previous.get().withPropertiesOf(state);

		if (player instanceof ServerPlayer serverPlayer) {
			// Advancement triggers fire only for server-side players.
			CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(serverPlayer, pos, stack);
		}

		// Wear comes first; the scrape still happens even if it breaks the tool.
		stack.hurtAndBreak(1, player, hand.asEquipmentSlot());
		// UPDATE_ALL_IMMEDIATE, so the new state and its updates take effect at once.
		level.setBlock(pos, scraped, Block.UPDATE_ALL_IMMEDIATE);
		level.playSound(player, pos, SoundEvents.AXE_SCRAPE.value(), SoundSource.BLOCKS, 1.0F, 1.0F);
		level.levelEvent(player, SCRAPE_LEVEL_EVENT, pos, 0);
		level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, scraped));

		return InteractionResult.SUCCESS;
	}

}
