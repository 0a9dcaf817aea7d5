/*
 * Binds a list of audio entries to rows that show a name, an album, optional artwork and play,
 * pause and use controls. The adapter keeps its own copy of the entries and one selectedPosition.
 * The row whose index equals it shows the pause icon and the use button, and every other row shows
 * play. Each bind attaches new play and use listeners that carry the row's position. Those
 * listeners act on the owning activity, which calls updateSelection to move the highlight and
 * rebind the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.bumptech.glide.Glide;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.AudioClass;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the constructor with the caller's elements, so later changes to the caller's list
     * do not reach the adapter.
     */
    public ArrayList<AudioClass> audioList = new ArrayList<>();
    public Context context;
    /**
     * -1 means no row is selected; any value that matches no index leaves every row in the play
     * state.
     */
    public int selectedPosition = -1;

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        AudioClass audioClass = this.audioList.get(position);

        audioViewHolder.nameText.setText(audioClass.getAudioName());
        audioViewHolder.albumText.setText(audioClass.getAlbumName());
        audioViewHolder.albumText.setMaxLines(1);
        // Rows are recycled, so the no-image branch has to clear the view; otherwise it would keep
        // the artwork of the item bound there before.
        if (audioList.get(position).getImage() != null) {
            try {
                Glide.with(this.context).load(audioClass.getImage()).centerCrop().into(audioViewHolder.backgroundImage);
            } catch (Exception e) {
            }
        } else {
            // Cancels any pending Glide load for this view before the drawable is dropped, so a
            // late result cannot fill it again.
            Glide.with(this.context).clear(audioViewHolder.backgroundImage);
            audioViewHolder.backgroundImage.setImageDrawable(null);
        }

        // Example: after updateSelection(3, ...) row 3 shows pause and use, while rows 0 to 2 show
        // play and their use button is INVISIBLE, so it still takes up space.
        if (selectedPosition == position) {
            audioViewHolder.playIcon.setVisibility(View.GONE);
            audioViewHolder.pauseIcon.setVisibility(View.VISIBLE);
            audioViewHolder.useButton.setVisibility(View.VISIBLE);
        } else {
            audioViewHolder.playIcon.setVisibility(View.VISIBLE);
            audioViewHolder.pauseIcon.setVisibility(View.GONE);
            audioViewHolder.useButton.setVisibility(View.INVISIBLE);
        }

        // New listeners are built on every bind so each one captures the position this holder
        // shows now.
        audioViewHolder.itemView.setOnClickListener(new AudioPlayClickListener(this, position));

        audioViewHolder.useButton.setOnClickListener(new AudioUseClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        ArrayList<AudioClass> arrayList = this.audioList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Stores only the first argument and rebinds the whole list, so the previously selected row
     * goes back to play and the new one shows pause and use.
     */
    public void updateSelection(int position, int playingPosition) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A null list makes addAll throw, so callers must pass a list, even an empty one.
     */
    public AudioListAdapter(Context context, ArrayList<AudioClass> arrayList) {
        this.context = context;
        this.audioList.addAll(arrayList);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView nameText;
        public CustomTextView albumText;
        public CardView useButton;
        public ImageView backgroundImage;
        public ImageView pauseIcon;
        public ImageView playIcon;

        /**
         * Looks up the row views once per holder so later binds do not search the layout again.
         */
        public AudioViewHolder(View view) {
            super(view);
            this.nameText = (CustomTextView) view.findViewById(R.id.tv_audio_name);
            this.albumText = (CustomTextView) view.findViewById(R.id.tv_audio_album);
            CardView playButton = (CardView) view.findViewById(R.id.cv_play_pause);
            this.playIcon = (ImageView) view.findViewById(R.id.ic_action_play);
            this.pauseIcon = (ImageView) view.findViewById(R.id.ic_action_pause);
            this.backgroundImage = (ImageView) view.findViewById(R.id.ic_background_image);
            this.useButton = (CardView) view.findViewById(R.id.cv_use);
        }
    }
}
