/*
 * Holds typed references to the fourteen named child views of the activity_audio_player layout,
 * whose root is a RelativeLayout, so callers can reach the toolbar, title and artist text, time
 * labels, seek bar and control buttons without looking each one up. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up every required child and builds
 * the object through the private constructor, and it can also be called directly on a view
 * inflated elsewhere. A binding never changes once built, and any single missing child stops
 * construction with an exception naming the absent id.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same object that bind
     * received and cast, not a copy.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView artist;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final FrameLayout feedContainerMusicPlay;

    @NonNull
    public final RelativeLayout musicTime;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final LinearLayout playControl;

    @NonNull
    public final ImageView playMode;

    @NonNull
    public final ImageView playingList;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalTime;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor only stores references and performs no lookups.
     */
    private ActivityAudioPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
            @NonNull TextView currentTime, @NonNull FrameLayout feedContainerMusicPlay,
            @NonNull RelativeLayout musicTime, @NonNull ImageView nextButton,
            @NonNull ImageView playButton, @NonNull LinearLayout playControl,
            @NonNull ImageView playMode, @NonNull ImageView playingList,
            @NonNull ImageView previousButton, @NonNull SeekBar seekbar, @NonNull TextView title,
            @NonNull Toolbar toolbar, @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.artist = artist;
        this.currentTime = currentTime;
        this.feedContainerMusicPlay = feedContainerMusicPlay;
        this.musicTime = musicTime;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.playControl = playControl;
        this.playMode = playMode;
        this.playingList = playingList;
        this.previousButton = previousButton;
        this.seekbar = seekbar;
        this.title = title;
        this.toolbar = toolbar;
        this.totalTime = totalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the layout's top view, the one to place on screen; the child fields all sit
        // somewhere beneath it.
        return rootView;
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's XML layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment and attaches by hand afterwards, so root stays the
        // layout's own top view; a non-null parent still lets its layout parameters be built from
        // the XML.
        View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and addView is called on parent, so true
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the id that was not found.
        int id;
        // Lookups run in a fixed order, so when several children are absent the error names the
        // earliest one: if both seekbar and title are missing, the exception reports seekbar.
        missingId: {
            id = R.id.artist;
            // findChildViewById searches rootView's descendants by id and yields null rather than
            // throwing when nothing matches, which the null checks depend on.
            TextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.feed_container_music_play;
            FrameLayout feedContainerMusicPlay = ViewBindings.findChildViewById(rootView, id);
            if (feedContainerMusicPlay == null) {
                break missingId;
            }

            id = R.id.music_time;
            RelativeLayout musicTime = ViewBindings.findChildViewById(rootView, id);
            if (musicTime == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.play_control;
            LinearLayout playControl = ViewBindings.findChildViewById(rootView, id);
            if (playControl == null) {
                break missingId;
            }

            id = R.id.play_mode;
            ImageView playMode = ViewBindings.findChildViewById(rootView, id);
            if (playMode == null) {
                break missingId;
            }

            id = R.id.playing_list;
            ImageView playingList = ViewBindings.findChildViewById(rootView, id);
            if (playingList == null) {
                break missingId;
            }

            id = R.id.previousButton;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            // The cast requires the bound view to be a RelativeLayout; any other root type throws
            // ClassCastException here, after all fourteen lookups have succeeded.
            return new ActivityAudioPlayerBinding((RelativeLayout) rootView, artist, currentTime,
                    feedContainerMusicPlay, musicTime, nextButton, playButton, playControl, playMode,
                    playingList, previousButton, seekbar, title, toolbar, totalTime);
        }
        // Turns the numeric id into its full resource name so the message identifies the view;
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by an exception rather than a null return, so callers never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
