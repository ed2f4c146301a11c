/*
 * Registers the mod's two data component types in the built-in registry under the mod's namespace,
 * plus a shared tooltip line. Registration happens in static initializers, so calling initialize()
 * at startup is what loads this class and triggers it.
 */
package red.jackf.storagesacks.component;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;

import red.jackf.storagesacks.StorageSacks;

public class ModComponents {
	public static final DataComponentType<StorageSackContents> STORAGE_SACK_CONTENTS = register(
			"storage_sack_contents",
			t -> t.persistent(StorageSackContents.CODEC).networkSynchronized(StorageSackContents.STREAM_CODEC).cacheEncoding()
	);

	/**
	 * Saved to disk only; unlike the contents component it has no network codec.
	 */
	public static final DataComponentType<Unit> PLACES_RANDOMLY_FROM_SACK = register(
			"places_randomly_from_sack",
			t -> t.persistent(Unit.CODEC).cacheEncoding()
	);

	public static final Component PLACES_RANDOMLY_TOOLTIP = Component.translatable("item.storagesacks.places_randomly")
			.withStyle(ChatFormatting.GRAY);

	/**
	 * Builds the component type from a fresh builder configured by the caller, then registers it
	 * under a namespaced key and returns the registered instance.
	 */
	private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> make) {
		var id = ResourceKey.create(Registries.DATA_COMPONENT_TYPE, StorageSacks.id(name));
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, id, make.apply(DataComponentType.builder()).build());
	}

	/**
	 * The empty body is enough, because calling any static method forces the class's static
	 * fields, and with them the registrations, to initialize.
	 */
	public static void initialize() {
		// nop
	}
}
