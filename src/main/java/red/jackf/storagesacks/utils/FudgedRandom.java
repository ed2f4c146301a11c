/*
 * Picks one entry from a list of stack templates and amounts in a repeatable way: it folds the
 * offset and each entry's item id and count into a seed, then draws an index from a random source
 * built on that seed.
 */
package red.jackf.storagesacks.utils;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;

public interface FudgedRandom {

    static Pair<LargeItemStackTemplate, Long> get(long offset, RegistryAccess registries, List<Pair<LargeItemStackTemplate, Long>> list) {
        // An empty list has nothing to pick from and is rejected, rather than making nextInt fail
        // on a bound of zero.
        if (list.isEmpty()) throw new IllegalArgumentException("list is empty");

        // seed from a hash of the list's contents, so the same list always gives the same pick
        long sum = offset;
        Registry<Item> itemReg = registries.lookupOrThrow(Registries.ITEM);
        for (var pair : list) {
            // Worked example: offset 0 and one entry with item id 5 and count 3 give stackVal 36,
            // then 31*36+3 = 1119, then sum = 0*31+1119 = 1119. Components and the Long half of
            // each pair take no part in the hash, and long overflow simply wraps.
            long stackVal = 31 + itemReg.getId(pair.getFirst().item().value());
            stackVal = 31 * stackVal + pair.getFirst().count();

            sum = sum * 31 + stackVal;
        }
        // A fresh source seeded with the hash makes the same offset and list always yield the same
        // index.
        var randomSource = RandomSource.createThreadLocalInstance(sum);
        int index = randomSource.nextInt(list.size());
        return list.get(index);
    }

}
