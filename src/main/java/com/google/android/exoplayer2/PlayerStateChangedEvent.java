package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateChangedEvent implements ListenerSet.Event<Player.Listener> {
    public final SimpleBasePlayer.State state;

    @Override
    public final void invoke(Player.Listener listener) {
        listener.onPlayerStateChanged(state.playWhenReady, state.playbackState);
    }

    public PlayerStateChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
