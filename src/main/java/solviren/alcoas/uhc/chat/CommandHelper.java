package solviren.alcoas.uhc.chat;

import solviren.alcoas.uhc.color.ColorHandler;

/**
 * Ayuda a obtener un comando de una línea de ayuda desde ChatHelper#sendHelpLine
 */
public class CommandHelper {
    /**
     * Obtiene el comando extraído de una linea de ayuda de ChatHelper#sendHelpLine
     *
     * @param line La línea de ayuda desde la que se quiere tener el comando.
     * @return El comando de la linea.
     */
    public static String getCommandFromHelp(String line) {
        // For "uhc start  -> Begins" the arrow is at index 11, so characters 0 to 8 give "uhc
        // start" before the color helpers run, and "/" is put in front.
        String command = "/" + ColorHandler.removeColor(ColorHandler.parseColorCodes(line.substring(0, line.indexOf("->") - 2))); //Obtenemos solo los datos de comando de la linea
        // The leading "/" makes sure the loop stops before the string is empty.
        while (command.substring(command.length() - 1).equals(" ")) //Mientras haya un espacio al final
            command = command.substring(0, command.length() - 1); //Elimina un espacio
        return command; //Una vez se ha obtenido el comando limpio se devuelve.
    }
}
