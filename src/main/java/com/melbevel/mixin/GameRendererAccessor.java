/*
 * Mixin interface that lets other code set a boolean field on class_757, read a static class_2960
 * field, and call a method taking a class_2960.
 */
package com.melbevel.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_757.class)
public interface GameRendererAccessor {
    @Accessor("field_4013")
    void melbevel$setPostProcessorEnabled(boolean enabled);

    @Accessor("field_53899")
    static class_2960 melbevel$getBlurId() {
        // Mixin supplies the real body when the class loads, so this throw runs only if the
        // accessor was not applied.
        throw new AssertionError();
    }

    @Invoker("method_62904")
    void melbevel$setPostProcessor(class_2960 id);
}
