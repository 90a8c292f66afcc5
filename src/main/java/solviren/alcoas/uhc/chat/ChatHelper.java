package solviren.alcoas.uhc.chat;

import solviren.alcoas.uhc.color.ColorHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Ayudante para todo el chat.
 */
public class ChatHelper {

    /**
     * Envía una línea de ayuda, sugiriendo su comando al hacer click.
     *
     * @param line   La línea de ayuda.
     * @param sender El destinatario del mensaje.
     */
    public static void sendHelpLine(String line, CommandSender sender) {
        // Expects "command  -> description" with two characters before the arrow. Without "->",
        // indexOf returns -1 and substring throws. The first text stops before '-', the tooltip
        // stops two characters earlier, and the second text starts at '>'. Senders that are not
        // players get the whole line with '&' codes translated.
        if (sender instanceof Player)
            JSONMessage.create(                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         //Crea un nuevo objeto de tipo JSONMessage
                    ColorHandler.parseColorCodes(line.substring(0, line.indexOf("->"))).toString())//Añade el primer texto (hasta el ->, sin incluirlo)
                    .tooltip(ColorHandler.parseColorCodes("&6Run " + ColorHandler.removeColor(ColorHandler.parseColorCodes(line.substring(0, line.indexOf("->") - 2)))).toString())                                                                                                                                                                          //Añade el texto emergente que muestra el comando del primer string
                    .suggestCommand(CommandHelper.getCommandFromHelp(line))                                                                                                                                                                                                                                                                               //Añade las acciones para cuando se hace click en el texto
                    .then(ColorHandler.parseColorCodes(line.substring(line.indexOf("->") + 1, line.length())).toString())                                                                                                                           //Añade un segundo mensaje (lo que hay después del -)
                    .send((Player) sender);                                                                                                                                                                  //Hace que se envie a el jugador
        else
            SendMessage.sendMessage(sender, line);
    }
}
