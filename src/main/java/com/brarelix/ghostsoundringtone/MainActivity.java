/*
 * Shows the ringtone grid. onCreate stores the player-bar views in public fields, then fills the
 * GridView with a RingtoneAdapter over the rows DatabaseHelper returns. A long press opens a
 * context menu titled with Const.selectedRingtoneName, and its one item starts
 * SetRingtoneActivity.
 */
package com.brarelix.ghostsoundringtone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarelix.ghostsoundringtone.adapter.RingtoneAdapter;

public class MainActivity extends AppCompatActivity {

    // Player bar, handed to AudioWife by RingtoneAdapter.
    public View play;
    public View pause;
    public SeekBar mMediaSeekBar;
    public TextView mRunTime;
    public TextView mTotalTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These fields are filled before the adapter is created, so the player bar is already in
        // place when the adapter gets this activity.
        play = findViewById(R.id.play);
        pause = findViewById(R.id.pause);
        mMediaSeekBar = findViewById(R.id.media_seekbar);
        mRunTime = findViewById(R.id.run_time);
        mTotalTime = findViewById(R.id.total_time);

        GridView grid = findViewById(R.id.grid_ringtone);
        grid.setAdapter(new RingtoneAdapter(this, R.layout.item_ringtone, new DatabaseHelper(this).getListRingtone()));
    }

    /**
     * Opened by a long press on a thumbnail, after RingtoneAdapter has stored the pick in Const.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(Const.selectedRingtoneName);
        // The intent carries no extras, so the chosen sound reaches the next screen only through
        // Const.
        menu.add("Set as ringtone").setIntent(new Intent(this, SetRingtoneActivity.class));
    }
}
