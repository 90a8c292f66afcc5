package solviren.alcoas.uhc.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodChangeListener extends ListenerMethods implements Listener {
    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        // Sets food to 20, a full bar, for players in the lobby unless hunger is enabled there.
        if (isInLobby(event.getEntity()) && !hungerEnabledInLobby())
            event.setFoodLevel(20);
    }
}
