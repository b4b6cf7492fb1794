/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.World (see README, "Stand-ins"): only the members the project calls.
 * A world keeps its blocks (with metadata) and tile entities in maps by position, and lists of its entities and players. Unset positions are air; nothing is generated.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class World implements IBlockAccess
{
    /** isRemote: true for a client's world */
    public final boolean field_72995_K;
    /** playerEntities */
    public List field_73010_i = new ArrayList();
    /** loadedEntityList */
    public List field_72996_f = new ArrayList();
    /** loadedTileEntityList */
    public List field_147482_g = new ArrayList();
    /** rand */
    public Random field_73012_v = new Random();
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final GameRules gameRules = new GameRules();
    private final WorldChunkManager chunkManager = new WorldChunkManager();
    private ChunkCoordinates spawnPoint = new ChunkCoordinates(0, 64, 0);
    private long worldTime;

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    private static long key(int x, int y, int z)
    {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public Block func_147439_a(int x, int y, int z)
    {
        Block block = y < 0 || y >= 256 ? null : blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return func_147439_a(x, y, z).func_149688_o() == net.minecraft.block.material.Material.field_151579_a;
    }

    /** setBlock with metadata; flag 1 notifies the neighbours */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        if (y < 0 || y >= 256)
        {
            return false;
        }
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (block == Blocks.field_150350_a)
        {
            blocks.remove(k);
            metadata.remove(k);
        }
        else
        {
            blocks.put(k, block);
            metadata.put(k, meta);
        }
        // breakBlock and onBlockAdded run on client worlds too here, unlike the real world, which
        // calls them only when it is not remote.
        if (old != block)
        {
            old.func_149749_a(this, x, y, z, old, oldMeta);
            func_147475_p(x, y, z);
            if (block.hasTileEntity(meta))
            {
                TileEntity te = block.createTileEntity(this, meta);
                if (te != null)
                {
                    func_147455_a(x, y, z, te);
                }
            }
            block.func_149726_b(this, x, y, z);
        }
        // Only bit 1 is read; the real world also uses bit 2 to send the change to clients and bit
        // 4 to skip re-rendering.
        if ((flags & 1) != 0)
        {
            func_147459_d(x, y, z, block);
        }
        // True even when block and metadata are unchanged, unlike the real world, which gives
        // false then.
        return true;
    }

    /** setBlock */
    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    /** setBlockToAir */
    public boolean func_147468_f(int x, int y, int z)
    {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** setBlockMetadataWithNotify */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        if (func_147437_c(x, y, z))
        {
            return false;
        }
        metadata.put(key(x, y, z), meta);
        if ((flags & 1) != 0)
        {
            func_147459_d(x, y, z, func_147439_a(x, y, z));
        }
        // True even when the metadata is unchanged, unlike the real world, which gives false then.
        return true;
    }

    /** breakBlock: removes the block, dropping its item if asked */
    public boolean func_147480_a(int x, int y, int z, boolean dropBlock)
    {
        Block block = func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a)
        {
            return false;
        }
        if (dropBlock)
        {
            block.func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
        }
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** notifyBlockChange */
    public void func_147444_c(int x, int y, int z, Block block)
    {
        func_147459_d(x, y, z, block);
    }

    /** notifyBlocksOfNeighborChange: the six neighbours' onNeighborBlockChange */
    public void func_147459_d(int x, int y, int z, Block block)
    {
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] d : sides)
        {
            // Neighbours are told on client worlds too, unlike the real world, which skips this
            // when remote.
            func_147439_a(x + d[0], y + d[1], z + d[2]).func_149695_a(this, x + d[0], y + d[1], z + d[2], block);
        }
    }

    /** canPlaceEntityOnSide: the place holds air or a replaceable block */
    public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollisionCheck, int side, Entity entity, net.minecraft.item.ItemStack stack)
    {
        // Only the material at the place counts here; the block, side, entity and stack are
        // ignored and no entity collision is checked, unlike the real world, which also asks the
        // block whether it can replace what is there.
        return func_147439_a(x, y, z).func_149688_o().func_76222_j();
    }

    public TileEntity func_147438_o(int x, int y, int z)
    {
        return tileEntities.get(key(x, y, z));
    }

    /** setTileEntity */
    public void func_147455_a(int x, int y, int z, TileEntity te)
    {
        // Any tile entity is validated and listed here, unlike the real world, which ignores a
        // null or invalid one.
        func_147475_p(x, y, z);
        te.func_145834_a(this);
        te.field_145851_c = x;
        te.field_145848_d = y;
        te.field_145849_e = z;
        te.func_145829_t();
        tileEntities.put(key(x, y, z), te);
        field_147482_g.add(te);
    }

    /** removeTileEntity */
    public void func_147475_p(int x, int y, int z)
    {
        TileEntity te = tileEntities.remove(key(x, y, z));
        if (te != null)
        {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    /** getHeight */
    public int func_72800_K()
    {
        return 256;
    }

    /** getPrecipitationHeight: above the highest non-air block of the column (0 for an empty one) */
    public int func_72874_g(int x, int z)
    {
        // Any non-air block counts here, unlike the real world, which stops only at a block whose
        // material blocks movement or is liquid.
        for (int y = 255; y >= 0; y--)
        {
            if (!func_147437_c(x, y, z))
            {
                return y + 1;
            }
        }
        return 0;
    }

    /** getSpawnPoint */
    public ChunkCoordinates func_72861_E()
    {
        // Always 0, 64, 0 here, since nothing sets it, unlike the real world, which reads its
        // spawn from the world info.
        return new ChunkCoordinates(spawnPoint.field_71574_a, spawnPoint.field_71572_b, spawnPoint.field_71573_c);
    }

    /** getWorldTime */
    public long func_72820_D()
    {
        return worldTime;
    }

    /** setWorldTime */
    public void func_72877_b(long time)
    {
        worldTime = time;
    }

    /** getGameRules */
    public GameRules func_82736_K()
    {
        return gameRules;
    }

    /** getWorldChunkManager */
    public WorldChunkManager func_72959_q()
    {
        return chunkManager;
    }

    /** spawnEntityInWorld: through EntityJoinWorldEvent (a player always joins); players then start tracking it */
    public boolean func_72838_d(Entity entity)
    {
        boolean isPlayer = entity instanceof EntityPlayer;
        if (isPlayer && !field_73010_i.contains(entity))
        {
            field_73010_i.add(entity);
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !isPlayer)
        {
            return false;
        }
        entity.field_70170_p = this;
        if (!field_72996_f.contains(entity))
        {
            field_72996_f.add(entity);
        }
        if (!field_72995_K)
        {
            for (Object o : new ArrayList(field_73010_i))
            {
                if (o != entity)
                {
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking((EntityPlayer) o, entity));
                }
            }
            if (isPlayer)
            {
                for (Object o : new ArrayList(field_72996_f))
                {
                    if (o != entity)
                    {
                        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking((EntityPlayer) entity, (Entity) o));
                    }
                }
            }
        }
        return true;
    }

    /** removeEntity */
    public void func_72900_e(Entity entity)
    {
        if (entity.field_70153_n != null)
        {
            entity.field_70153_n.func_70078_a(null);
        }
        if (entity.field_70154_o != null)
        {
            entity.func_70078_a(null);
        }
        entity.func_70106_y();
        field_73010_i.remove(entity);
        // The entity leaves the loaded list at once here, unlike the real world, which only marks
        // it dead and drops it from that list during its next entity update.
        field_72996_f.remove(entity);
    }

    /** getEntityByID */
    public Entity func_73045_a(int id)
    {
        for (Object o : field_72996_f)
        {
            if (((Entity) o).func_145782_y() == id)
            {
                return (Entity) o;
            }
        }
        return null;
    }

    /** getPlayerEntityByName */
    public EntityPlayer func_72924_a(String name)
    {
        for (Object o : field_73010_i)
        {
            if (((EntityPlayer) o).func_70005_c_().equals(name))
            {
                return (EntityPlayer) o;
            }
        }
        return null;
    }

    /** getPlayerEntityByUUID */
    public EntityPlayer func_152378_a(UUID id)
    {
        for (Object o : field_73010_i)
        {
            if (((EntityPlayer) o).func_146103_bH().getId().equals(id))
            {
                return (EntityPlayer) o;
            }
        }
        return null;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List func_72839_b(Entity excluded, AxisAlignedBB box)
    {
        List found = new ArrayList();
        for (Object o : field_72996_f)
        {
            Entity e = (Entity) o;
            if (e != excluded && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
            {
                found.add(e);
            }
        }
        return found;
    }

    /** getEntitiesWithinAABB: the living entities of that class whose box meets the given one */
    public List func_72872_a(Class type, AxisAlignedBB box)
    {
        List found = new ArrayList();
        for (Object o : field_72996_f)
        {
            Entity e = (Entity) o;
            if (type.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
            {
                found.add(e);
            }
        }
        return found;
    }

    /** rayTraceBlocks: the first solid, opaque block on the line, or null */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to)
    {
        double length = from.func_72438_d(to);
        // The line is sampled every quarter block (length 10 gives 40 steps, 41 points), so it can
        // miss a corner, unlike the real world, which walks every cell crossed and tests each
        // block's own collision shape and reports the side hit.
        int steps = (int) Math.ceil(length / 0.25D);
        for (int i = 0; i <= steps; i++)
        {
            double f = steps == 0 ? 0 : (double) i / steps;
            double x = from.field_72450_a + (to.field_72450_a - from.field_72450_a) * f;
            double y = from.field_72448_b + (to.field_72448_b - from.field_72448_b) * f;
            double z = from.field_72449_c + (to.field_72449_c - from.field_72449_c) * f;
            int bx = MathHelper.func_76128_c(x);
            int by = MathHelper.func_76128_c(y);
            int bz = MathHelper.func_76128_c(z);
            Block block = func_147439_a(bx, by, bz);
            if (block.func_149688_o().func_76220_a() && block.func_149662_c())
            {
                return new MovingObjectPosition(bx, by, bz, Vec3.func_72443_a(x, y, z));
            }
        }
        return null;
    }

    /** createExplosion */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoking)
    {
        return func_72885_a(exploder, x, y, z, size, false, smoking);
    }

    /** newExplosion */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking)
    {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        // Flaming and smoking are ignored and a client world does not explode here, unlike the
        // real world, which runs both explosion stages on either side.
        if (!field_72995_K)
        {
            explosion.explode();
        }
        return explosion;
    }

    /** spawnParticle (nothing is drawn) */
    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
    {
    }

    /** playSoundEffect (no sound) */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
    {
    }

    /** playSoundAtEntity (no sound) */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch)
    {
    }

    /** playSound (client, no sound) */
    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay)
    {
    }

    /** One world tick: the time advances, every entity and tile entity is updated, dead entities (not players) go. */
    public void tick()
    {
        if (gameRules.func_82766_b("doDaylightCycle"))
        {
            ++worldTime;
        }
        for (Object o : new ArrayList(field_72996_f))
        {
            Entity entity = (Entity) o;
            if (!entity.field_70128_L)
            {
                entity.func_70071_h_();
                if (entity.field_70153_n != null)
                {
                    entity.func_70043_V();
                }
            }
            if (entity.field_70128_L && !(entity instanceof EntityPlayer))
            {
                func_72900_e(entity);
            }
        }
        for (Object o : new ArrayList(field_147482_g))
        {
            TileEntity te = (TileEntity) o;
            if (!te.func_145837_r())
            {
                te.func_145845_h();
            }
        }
    }
}
