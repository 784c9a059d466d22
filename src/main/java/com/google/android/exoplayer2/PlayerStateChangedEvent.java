package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateChangedEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerStateChanged(state.playWhenReady, state.playbackState);
    }

    public PlayerStateChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
