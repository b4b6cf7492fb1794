/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAITasks (see README, "Stand-ins"): only the members the project calls.
 * Holds an entity's AI tasks; the stand-in does not run them.
 */
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
    public class EntityAITaskEntry
    {
        public final EntityAIBase action;
        public final int priority;

        public EntityAITaskEntry(int priority, EntityAIBase action)
        {
            this.priority = priority;
            this.action = action;
        }
    }

    /** taskEntries */
    public List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task)
    {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }
}
