package net.belbemex.mod.common.reflection;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.launchwrapper.Launch;

public class ReflectedFields {
    /**
     * The blackboard entry must be present when this class loads, because the cast unboxes it.
     */
    public static boolean isObfuscated = (!(boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment"));

    public static Method setSizeMethod = null;

    public static Object getReflectedField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField) {
        return ReflectionHelper.getPrivateValue(TargetClass, TargetClassInstance, unobfuscatedField, obfuscatedField);
    }

    public static void setReflectedField(Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField, Object setValue) {
        ReflectionHelper.setPrivateValue(TargetClass, TargetClassInstance, setValue, unobfuscatedField, obfuscatedField);
    }

    public static void forceSetSize(Entity ent, float width, float height) {
        // A failed lookup leaves this null, so each later call repeats the lookup and, on
        // NoSuchMethodException, writes the two size fields directly instead.
        if(setSizeMethod == null) {
            try {
                setSizeMethod = EntityLivingBase.class.getDeclaredMethod((isObfuscated) ? "func_70105_a" : "setSize", float.class, float.class);
            } catch(NoSuchMethodException noSuchMethod) {
                ent.field_70130_N = width;
                ent.field_70131_O = height;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(setSizeMethod == null) {
            return;
        }

        try {
            setSizeMethod.setAccessible(true);
            setSizeMethod.invoke(ent, width, height);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
