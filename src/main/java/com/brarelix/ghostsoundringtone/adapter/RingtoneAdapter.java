/*
 * List adapter that shows each RingtoneMusic as a title and a thumbnail, and makes the thumbnail
 * the control for choosing a sound. Tapping a thumbnail marks it with an active border and records
 * its sound and name in Const for SetRingtoneActivity. The tap also plays the sound through the
 * shared AudioWife player, bound to MainActivity's play, pause, seek bar and time views. A long
 * press records the same choice before the context menu opens. Taps also count toward
 * Const.numberClick, and every numberClickShowAds-th tap shows an interstitial and starts loading
 * a fresh one.
 */
package com.brarelix.ghostsoundringtone.adapter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.ghostsoundringtone.Const;
import com.brarelix.ghostsoundringtone.MainActivity;
import com.brarelix.ghostsoundringtone.R;
import com.brarelix.ghostsoundringtone.RingtoneMusic;
import com.brarelix.ghostsoundringtone.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import nl.changer.audiowife.AudioWife;

public class RingtoneAdapter extends ArrayAdapter<RingtoneMusic> {
    /**
     * The thumbnail view tapped last; its border is reset to normal on the next tap.
     */
    private ImageView previousImage = null;
    LayoutInflater inflater = null;
    /**
     * Position of the tapped row, where -1 means none, so getView draws every thumbnail with the
     * normal border until the first tap.
     */
    private int selectedIndex = -1;
    InterstitialAd mInterstitialAd;

    /**
     * Caches the two child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder
    {
            TextView title;
            ImageView introImage;
    }

    public List<RingtoneMusic> listRingtone;
    int layoutID;
    private Activity context;

    public RingtoneAdapter(Activity context, int layoutID,
                                    List<RingtoneMusic> listRingtone) {
        super(context, layoutID, listRingtone);
        this.layoutID = layoutID;
        this.listRingtone = listRingtone;
        this.context = context;
        inflater = context.getLayoutInflater();

        // The adapter keeps its own interstitial, separate from SetRingtoneActivity's, and starts
        // loading it at construction.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    public void setSelectedIndex(int ind)
    {
        selectedIndex = ind;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {

            view = inflater.inflate(layoutID, null);
            holder = new ViewHolder();

            holder.introImage = view
                    .findViewById(R.id.image_thumbnail);

            holder.title = view.findViewById(R.id.title_ringtone);

            view.setTag(holder);

        } else
            {
                holder = (ViewHolder) view.getTag();
            }

        RingtoneMusic item = getItem(position);

        if (item != null){
            holder.title.setText(item.getName());
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_animate);

            holder.introImage.setImageResource(Utils.getResId(item.getImagePath(), context));
            holder.introImage.startAnimation(animation);
        }
        // The item is stored on the thumbnail so the listeners, which are recreated on every
        // getView call, read the item from the tapped view itself.
        holder.introImage.setTag(item);

        // Context menu
        final MainActivity mainActivity = (MainActivity) context;

        // Registering the thumbnail lets a long press open the activity's context menu; because
        // the listener returns false the press is not consumed, so the menu still appears with
        // Const already updated.
        context.registerForContextMenu(holder.introImage);
        holder.introImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RingtoneMusic ringtoneMusicItem = (RingtoneMusic) v.getTag();

                // Set selected ringtone
                Const.selectedSong = ringtoneMusicItem.getSoundPath();
                Const.selectedRingtoneName = ringtoneMusicItem.getName();
                return false;
            }
        });

        // The border is redrawn from selectedIndex on every bind, so a recycled view gets the
        // right border for its new position.
        if (position!=selectedIndex) {
            holder.introImage.setBackgroundResource(R.drawable.border);
        } else {
            holder.introImage.setBackgroundResource(R.drawable.border_active);
        }
        Log.d("position selected", selectedIndex + "" );


        // The player is bound to fields of context cast to MainActivity, so the adapter only works
        // when it is created by MainActivity.
        holder.introImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // change position of select index
                setSelectedIndex(position);
                // Only one thumbnail keeps the active border: the previous one is reset before the
                // tapped one is marked.
                if (previousImage != null) {
                    // clear the background of previously selected image view
                    previousImage.setBackgroundResource(R.drawable.border);
                }
                // set the background of selected image view
                v.setBackgroundResource(R.drawable.border_active);
                // save the selected image as previousImage
                previousImage = (ImageView) v;

                if(selectedIndex == 0) {
                    v.setBackgroundResource(R.drawable.border_active);
                }

                RingtoneMusic ringtoneMusicItem = (RingtoneMusic) v.getTag();

                Const.selectedSong = ringtoneMusicItem.getSoundPath();
                Const.selectedRingtoneName = ringtoneMusicItem.getName();
                // The current playback is released before reinitialising, so tapping another sound
                // stops the one already playing.
                AudioWife.getInstance().release();
                AudioWife.getInstance()
                        .init(context, Uri.parse("android.resource://"  + context.getPackageName() + "/" + Utils.getRawId(ringtoneMusicItem.getSoundPath(), context)))
                        .setPlayView(mainActivity.play)
                        .setPauseView(mainActivity.pause)
                        .setSeekBar(mainActivity.mMediaSeekBar)
                        .setRuntimeView(mainActivity.mRunTime)
                        .setTotalTimeView(mainActivity.mTotalTime);

                AudioWife.getInstance().play();

                // show admob interstitial
                Const.numberClick++;
                // numberClick is static, so it counts taps across the whole app; with
                // numberClickShowAds at 4, taps 4, 8, 12 and so on qualify, since for example 8 %
                // 4 == 0 and 8 > 1.
                if ((Const.numberClick % Const.numberClickShowAds) == 0 && Const.numberClick > 1) {
                    // After showing, the ad is replaced by a new instance and a new load is
                    // started, so the next qualifying tap uses a fresh ad.
                    mInterstitialAd.show();
                    mInterstitialAd = new InterstitialAd(context);
                    mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
                    requestNewInterstitial();
                }
            }
        });

        return view;
    }


}
