/*
 * Fills a RecyclerView of swipeable profile cards showing each user's first name, age, avatar and
 * presence state. The constructor decodes two Base64 strings once into a URL prefix and suffix
 * that wrap each profile's image name for Picasso. Each holder looks up the signed-in user's id.
 * Tapping a card while canSwipe is true opens a details screen with the profile's fields. The
 * report button removes the card from the list before opening a report/block dialog. The adapter
 * and every holder share the constructor's list, so a removal through any holder changes the
 * adapter's data.
 */
package com.veldelix.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelix.Activities.ProfileDetails;
import com.veldelix.CustomDialogues.ReportBlockDialogue;
import com.veldelix.Models.ProfileClass;
import com.veldelix.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
    ArrayList<ProfileClass> arrayProfileClasses;
    Context context;
    /**
     * Decoded once in the constructor and reused on every bind: each image URL is this prefix,
     * then the image name, then formatDecoded.
     */
    String baseUrlDecoded;
    String formatDecoded;

    private FirebaseAuth firebaseAuth;
    private FirebaseUser firebaseUser;
    /**
     * Replaced by the signed-in user's UID whenever a holder is built while someone is signed in;
     * otherwise it keeps this initial value and is passed unchanged to the report dialog.
     */
    String currentUser = "PLACEHOLDER_USER_ID";
    /**
     * Gate for card taps, switched from outside through setCanSwipe; while false a tap only shows
     * a snackbar.
     */
    boolean canSwipe = true;


    public void setCanSwipe(boolean can) {
        canSwipe = can;
    }


    public SwipeAdapter(ArrayList<ProfileClass> arrayProfileClasses, Context context) {
        this.arrayProfileClasses = arrayProfileClasses;
        this.context = context;
        baseUrlDecoded = decodeBaseURL();
        formatDecoded = decodeFormat();
    }


    @NonNull
    @Override
    public SwipeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_profile_layout, parent, false);


        return new SwipeAdapter.ViewHolder(view, context, arrayProfileClasses);
    }

    @Override
    public void onBindViewHolder(@NonNull SwipeAdapter.ViewHolder holder, int position) {
        // Only the first space-separated word of the name is shown, e.g. "Sam Lee" appears as
        // "Sam".
        ProfileClass pc = arrayProfileClasses.get(position);
        //set username data
        String[] ss = pc.getUserName().split(" ");
        holder.userName.setText(ss[0]);
        //set age as well

        holder.userAge.setText(pc.getUserAge() + " Years");

        // set avatar
        if (!pc.getUserImage().equals("Nil")) {
            Picasso.get().load(baseUrlDecoded + pc.getUserImage() + formatDecoded).placeholder(R.drawable.profile_image).into(holder.userImage);
        }

        //show online indicator
        if (pc.getUserOnline() == 0) {
            holder.userOnlineStatus.setText("Online");
            holder.userOnlineDot.setVisibility(View.VISIBLE);
            holder.userAwayDot.setVisibility(View.GONE);
            holder.userOfflineDot.setVisibility(View.GONE);

        } else if (pc.getUserOnline() == 1) {
            holder.userOnlineStatus.setText("Away");
            holder.userOfflineDot.setVisibility(View.GONE);
            holder.userAwayDot.setVisibility(View.VISIBLE);
            holder.userOnlineDot.setVisibility(View.GONE);

        } else {
            holder.userOnlineStatus.setText("Offline");
            holder.userOnlineDot.setVisibility(View.GONE);
            holder.userAwayDot.setVisibility(View.GONE);
            holder.userOfflineDot.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return arrayProfileClasses.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position becomes its own view type, so a holder is reused only for the same index
     * value; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView userName;
        TextView userOnlineStatus;
        TextView userAge;
        ImageView userImage;
        ImageView userOnlineDot;
        ImageView userOfflineDot;
        ImageView userAwayDot;
        public CircleImageView infoImage;
        Button reportAbuse;

        Context c;

        Context context;
        ArrayList<ProfileClass> intentUserClass = new ArrayList<>();
        View view;


        public ViewHolder(@NonNull View itemView, Context context, ArrayList<ProfileClass> intentUserClass) {
            super(itemView);
            view = itemView;
            this.intentUserClass = intentUserClass;
            this.context = context;

            itemView.setOnClickListener(this);

            // Writes the adapter's fields rather than the holder's, so currentUser is one value
            // shared by all cards.
            firebaseAuth = FirebaseAuth.getInstance();

            firebaseUser = firebaseAuth.getCurrentUser();
            if (firebaseUser != null) {
                currentUser = firebaseUser.getUid();
            }

            userName = itemView.findViewById(R.id.textViewUsersItemUsersName);


            userOnlineStatus = itemView.findViewById(R.id.onlineStatus);

            userAge = itemView.findViewById(R.id.textViewUsersItemUsersAge);

            userImage = itemView.findViewById(R.id.imageViewUsersItemUsersImage);

            userOnlineDot = itemView.findViewById(R.id.userOnline);

            userOfflineDot = itemView.findViewById(R.id.userOffline);

            userAwayDot = itemView.findViewById(R.id.userAway);


            infoImage = itemView.findViewById(R.id.infoImage);
            reportAbuse = itemView.findViewById(R.id.reportAbuse);
            // The info icon only reveals the report button, which hides itself again when pressed.
            infoImage.setOnClickListener(v -> reportAbuse.setVisibility(View.VISIBLE));


            reportAbuse.setOnClickListener(v -> {
                reportAbuse.setVisibility(View.INVISIBLE);
                // The profile is read before removeAt so the dialog still gets the removed user's
                // id; intentUserClass is the adapter's own list, so the removal shifts later cards
                // down by one.
                int position = getAdapterPosition();
                ProfileClass pc = intentUserClass.get(position);
                removeAt(position);
                ReportBlockDialogue reportBlockDialogue = new ReportBlockDialogue();
                reportBlockDialogue.showDialog(context, currentUser, pc.getUserId());

            });

        }


        /**
         * Removes from the shared list and animates the gap, then rebinds from the removed index
         * onward so shifted cards show their new data; e.g. with 5 cards, removing index 2 leaves
         * 4 and rebinds from index 2 with count 4.
         */
        public void removeAt(int position) {
            arrayProfileClasses.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, arrayProfileClasses.size());
        }


        @Override
        public void onClick(View v) {
            if (canSwipe) {
                int position = getAdapterPosition();
                // A card that is leaving after its removal has no position any more.
                if (position == RecyclerView.NO_POSITION) return;
                ProfileClass pc = intentUserClass.get(position);
                // The details screen receives the tapped profile field by field under lower-case
                // keys, including its user id.
                Intent intent = new Intent(context, ProfileDetails.class);
                intent.putExtra("username", pc.getUserName());
                intent.putExtra("userage", pc.getUserAge());
                intent.putExtra("userimage", pc.getUserImage());
                intent.putExtra("userabout", pc.getUserAbout());
                intent.putExtra("useronline", pc.getUserOnline());
                intent.putExtra("userId", pc.getUserId());
                context.startActivity(intent);

            } else {
                showSnackBar("Please wait while current profile is being loaded!.");
            }
        }

        private void showSnackBar(String message) {
            // The 1000 passed as duration is a custom length in milliseconds; snackbar_text is the
            // Material snackbar's own text view, recoloured white against the red tint.
            Snackbar snackbar = Snackbar.make(view, message, 1000);
            snackbar.setBackgroundTint(context.getResources().getColor(R.color.colorRed));
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            snackbar.show();
        }

    }


    //decode the base url string
    private String decodeBaseURL() {
        // Turns the embedded Base64 text into the image URL prefix; new String uses the platform
        // default charset for the decoded bytes.
        byte[] valueDecoded = Base64.decode("aHR0cHM6Ly9wYnMudHdpbWcuY29tL21lZGlhLw".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(valueDecoded);
    }


    /**
     * Produces the suffix appended after every image name, decoded the same way as the prefix.
     */
    private String decodeFormat() {
        byte[] valueDecoded = Base64.decode("P2Zvcm1hdD13ZWJwJm5hbWU9OTAweDkwMA==".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(valueDecoded);
    }

}
