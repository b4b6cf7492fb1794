/*
 * Keeps a shared list of tracers that addTracer fills, tick ages once per client tick and drops
 * after LIFE_TICKS ticks, and render draws as one batch of fading GL lines in world coordinates.
 * The list is copy-on-write, so tick and render can walk it while another thread adds.
 */
package net.belbemex.mod.client.model;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.particle.EntityFX;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

/** Bullet tracers: short-lived lines from the muzzle to where the shot went. */
public class BulletTracerRenderer
{
    /** How many client ticks a tracer stays. */
    public static final int LIFE_TICKS = 3;

    /** Added from the network thread, drawn and aged on the client thread. */
    private static final List<BulletTracer> tracers = new CopyOnWriteArrayList<BulletTracer>();

    public static class BulletTracer
    {
        public final Vector3f from;
        public final Vector3f to;
        /**
         * Ticks this tracer has lived; only tick changes it, and render reads it for the fade.
         */
        private int age;

        public BulletTracer(Vector3f from, Vector3f to)
        {
            this.from = from;
            this.to = to;
        }
    }

    public static void addTracer(BulletTracer tracer)
    {
        tracers.add(tracer);
    }

    public static void tick()
    {
        for (Iterator<BulletTracer> it = tracers.iterator(); it.hasNext();)
        {
            BulletTracer tracer = it.next();
            // The iterator walks a snapshot and cannot remove, so the tracer is removed from the
            // list itself; a tracer added during this loop is not in the snapshot and first ages
            // next tick.
            if (++tracer.age >= LIFE_TICKS)
            {
                tracers.remove(tracer);
            }
        }
    }

    /** Fading yellow lines, drawn relative to the camera. */
    public static void render(float partialTicks)
    {
        if (tracers.isEmpty())
        {
            return;
        }
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Moves the origin back by the camera position that EntityFX keeps, so the world
        // coordinates in from and to land in view space.
        GL11.glTranslated(-EntityFX.field_70556_an, -EntityFX.field_70554_ao, -EntityFX.field_70555_ap);
        GL11.glLineWidth(2.0F);
        GL11.glBegin(GL11.GL_LINES);
        for (BulletTracer tracer : tracers)
        {
            // Alpha fades linearly over the tracer's life: at age 1 with partialTicks 0.5 it is 1
            // - 1.5/3 = 0.5.
            GL11.glColor4f(1.0F, 0.9F, 0.4F, 1.0F - (tracer.age + partialTicks) / LIFE_TICKS);
            GL11.glVertex3f(tracer.from.x, tracer.from.y, tracer.from.z);
            GL11.glVertex3f(tracer.to.x, tracer.to.y, tracer.to.z);
        }
        GL11.glEnd();
        // Resets the colour so later drawing is not tinted by the last tracer.
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }
}
