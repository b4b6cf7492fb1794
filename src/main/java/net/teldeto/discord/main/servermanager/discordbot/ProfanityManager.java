/*
 * Keeps an in-memory list of blacklisted phrases loaded from blacklist.txt and checks messages
 * against it by case-insensitive substring match. init fills the list and must run before hasSpam,
 * which otherwise finds nothing.
 */
package net.teldeto.discord.main.servermanager.discordbot;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class ProfanityManager {

    public static File profanityFile = new File("blacklist.txt");
    public static ArrayList<String> profanities = new ArrayList<String>();

    public static void init(){
        // If the file is absent, the list is left exactly as it was, including entries from an
        // earlier load.
        if(profanityFile.exists()){
            if(profanities != null && profanities.size() > 0){
                profanities.clear();
            }

            try{
                try(BufferedReader br = new BufferedReader(new FileReader(profanityFile))){
                    String line;
                    while((line = br.readLine()) != null){
                        // A blank entry would be contained in every message
                        if(!line.replace(",", "").trim().isEmpty()){
                            profanities.add(line);
                        }
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }

        }
    }

    public static boolean hasSpam(String givenString){
        for(String givenLine : profanities){
            // Commas are stripped from entries only, not from the message.
            if(givenString.toLowerCase().contains(givenLine.toLowerCase().replace(",", ""))){
                return true;
            }
        }
        return false;
    }

}
