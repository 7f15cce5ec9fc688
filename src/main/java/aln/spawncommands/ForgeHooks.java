/*
 * Records a player's death spot as their go-back location. On each LivingDeathEvent it skips
 * client-side worlds and non-player entities, then builds the same rounded, comma-separated string
 * as CommandTop and CommandUp and passes it to Do.StringToFile.
 */
package aln.spawncommands;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ForgeHooks {	
	@SubscribeEvent
	public void LivingDeathEvent(LivingDeathEvent event) {
		if(event.getEntity().field_70170_p.field_72995_K) {return; /*Client side, do nothing*/}
		if(!(event.getEntity() instanceof EntityPlayer)) {return;}
		EntityPlayer player = (EntityPlayer)event.getEntity();
		double px = Math.round(player.field_70165_t - .5);
		double py = Math.round(player.field_70163_u - .5);
		double pz = Math.round(player.field_70161_v - .5);
		Float pyaw = player.field_70177_z;
		Float ppitch = player.field_70125_A;
		Integer pdim = player.field_70170_p.field_73011_w.getDimension();
		String newGoBackLocation = px+","+py+","+pz+","+pyaw+","+ppitch+","+pdim;
		// The path is built exactly as in the two commands, so all three share one per-player
		// go-back entry.
		if(!Do.StringToFile(SpawnCommands.configBasePath + player.func_70005_c_() + "/_" + player.func_70005_c_() + "_GoBackLocation", newGoBackLocation)) 
		{
			Do.Err(player,"CommandSpawn: Could not create the file that stores the location to go back to."); 
			return;
		}
	}
}
