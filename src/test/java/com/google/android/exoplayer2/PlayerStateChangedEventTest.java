/*
 * Checks that a PlayerStateChangedEvent built from a player state calls the listener's
 * onPlayerStateChanged with that state's playWhenReady and playback state.
 */
package com.google.android.exoplayer2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateChangedEventTest {

    @Test
    public void invokeHandsTheStateToTheListener() {
        SimpleBasePlayer.State state = new SimpleBasePlayer.State.Builder()
                .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(Player.STATE_ENDED)
                .build();
        // The anonymous listener writes here. Both slots stay null if the callback never runs, and
        // the assertion then fails.
        Object[] seen = new Object[2];
        new PlayerStateChangedEvent(state).invoke(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                seen[0] = playWhenReady;
                seen[1] = playbackState;
            }
        });
        // Boxed true and STATE_ENDED, the values set on the state above.
        assertArrayEquals(new Object[]{true, Player.STATE_ENDED}, seen);
    }
}
