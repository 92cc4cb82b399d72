/*
 * Binds a list of chat messages to a RecyclerView, drawing each as a right-side or left-side
 * bubble. getItemViewType turns a message's direction into one of two view types. RecyclerView
 * passes that type to onCreateViewHolder to choose the layout, and onBindViewHolder then only sets
 * the message text. The adapter and every holder refer to the same list given to the constructor,
 * so edits to it appear once the adapter is notified.
 */
package com.veldelix.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelix.Models.MessageClass;
import com.veldelix.R;

import java.util.ArrayList;

public class MessagingAdapter extends RecyclerView.Adapter<MessagingAdapter.ViewHolder> {


    ArrayList<MessageClass> arrayUsersClass;
    Context context;

    /**
     * View-type codes produced by getItemViewType and read back as viewType in onCreateViewHolder.
     */
    public static final int MSG_TYPE_LEFT = 0;
    public static final int MSG_TYPE_RIGHT = 1;


    public MessagingAdapter (ArrayList<MessageClass> arrayUsersClass , Context context) {
        this.arrayUsersClass = arrayUsersClass;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than MSG_TYPE_RIGHT, including MSG_TYPE_LEFT, gets the left-hand layout.
        if (viewType == MSG_TYPE_RIGHT) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_right, parent, false);
            return new ViewHolder(view, context, arrayUsersClass);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_left, parent, false);
            return new ViewHolder(view, context, arrayUsersClass);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageClass mc = arrayUsersClass.get(position);
        holder.textViewChatMessage.setText(mc.getMessage());

    }


    @Override
    public int getItemCount() {

        return arrayUsersClass.size();
    }

    /**
     * Only the exact string "right" gives the right-hand type; any other direction, such as "left"
     * or a differently cased "Right", maps to the left type.
     */
    @Override
    public int getItemViewType(int position) {
        if (arrayUsersClass.get(position).getDirection().equals("right")) {
            return MSG_TYPE_RIGHT;
        } else {
            return MSG_TYPE_LEFT;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context context;
        TextView textViewChatMessage;

        ArrayList<MessageClass> intentUserClass;

        /**
         * Keeps the adapter's list and context and makes the whole row its own click target.
         */
        public ViewHolder(@NonNull View itemView, Context context, ArrayList<MessageClass> intentUserClass) {
            super(itemView);
            this.intentUserClass = intentUserClass;
            this.context = context;
            itemView.setOnClickListener(this);
            textViewChatMessage = itemView.findViewById(R.id.textViewChatMessage);

        }

        @Override
        public void onClick(View v) {

        }


    }
}
