// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	/**
	 * Damage is kept in a field rather than in the damage component, as the game does.
	 */
	private int damage;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	private ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public ItemStack(ItemLike item) {
		this(item.asItem(), 1);
	}

	public boolean isEmpty() {
		return this.item == null || this.count <= 0;
	}

	public Item getItem() {
		return this.item;
	}

	public boolean is(Item item) {
		return !this.isEmpty() && this.item == item;
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(this.item, this.count);
		copy.damage = this.damage;
		copy.components.putAll(this.components);
		return copy;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getMaxDamage() {
		return this.isEmpty() ? 0 : this.item.maxDamage;
	}

	/**
	 * Checks only that max damage is above zero, while the game also needs a damage component and
	 * no unbreakable component.
	 */
	public boolean isDamageableItem() {
		return this.getMaxDamage() > 0;
	}

	/** Clamped to 0 .. max damage, as the game does. */
	public void setDamageValue(int damage) {
		this.damage = Math.max(0, Math.min(damage, this.getMaxDamage()));
	}

	public <T> void set(DataComponentType<T> type, T value) {
		this.components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		return (T) this.components.getOrDefault(type, fallback);
	}

	@Override
	public String toString() {
		return this.isEmpty() ? "empty" : this.count + " " + this.item + (this.damage > 0 ? " damage " + this.damage : "")
				+ (this.components.isEmpty() ? "" : " " + this.components);
	}
}
