/*
 * Keeps a LineUp plus the list index of one player; getPlayer re-reads that slot from the current
 * list each call.
 */
package com.mivitia.models;

import com.mivitia.models.squad.LineUp;
import com.mivitia.models.squad.PlayerList;

public class PlayerHolder extends ModelHolder {

	private int mPlayerIndex;
	
	public PlayerHolder(LineUp model, PlayerList player) {
		super(model);
		
		// Only the first equal element counts; if none matches, the index keeps its default 0.
		int index = 0;
		for (PlayerList p : model.getPlayerList()) {
			if (p.equals(player)) {
				mPlayerIndex = index;
				break;
			}
			index++;
		}
	}
	
	public PlayerList getPlayer() {
		return ((LineUp) getModel()).getPlayerList().get(mPlayerIndex);
	}
}
