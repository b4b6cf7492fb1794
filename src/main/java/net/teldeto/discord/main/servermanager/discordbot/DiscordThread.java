package net.teldeto.discord.main.servermanager.discordbot;

/**
 * Periodic Discord work: ends the running giveaway when its time is up.
 */
public class DiscordThread extends Thread {

    @Override
    public void run() {
        while (true) {
            GiveawayManager.update();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

}
