/*
 * Shows rate-us chat messages in a RecyclerView. Lists are diffed through AsyncDifferConfig with
 * DiffCallback. getItemViewType maps each Message to type 0 (Outgoing) or 1 (Incoming), and
 * onCreateViewHolder inflates the matching layout and holder for that type. onBindViewHolder then
 * fetches the item and lets the holder's bind fill the view. Outgoing messages show an emotion
 * image and incoming ones show text, and both draw a bubble tail only on the last message of a
 * group.
 */
package app.rateus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.Message;
import common.util.text.helpers.LayoutInflaterHelper;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.MessageBubbleLayout;

import kotlin.NoWhenBranchMatchedException;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class RateUsAdapter extends ListAdapter {

  public RateUsAdapter() {
    // An AsyncDifferConfig built with only an item callback uses the library's default background
    // executor, so diffs are computed off the main thread.
    super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new DiffCallback()).build());
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
    // Reads the current list directly, so the position must lie within getCurrentList().
    Message item = (Message) getCurrentList().get(i);
    messageViewHolder.bind(item);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The view type comes from getItemViewType, so only 0 and 1 arrive here, and any other value
    // falls through to the exception.
    if (i == 0) {
      View view = LayoutInflaterHelper.inflate(viewGroup, R.layout.item_rate_us_message_outgoing, viewGroup, false,
          "LayoutInflater.from(pare\u2026_outgoing, parent, false)");
      return new OutgoingViewHolder(view);
    }
    if (i == 1) {
      View view2 = LayoutInflaterHelper.inflate(viewGroup, R.layout.item_rate_us_message_incoming, viewGroup, false,
          "LayoutInflater.from(pare\u2026_incoming, parent, false)");
      return new IncomingViewHolder(view2);
    }
    throw new IllegalStateException("Unsupported item type");
  }

  // 0 for outgoing messages, 1 for incoming ones
  @Override public int getItemViewType(int i) {
    Message item = (Message) getCurrentList().get(i);
    if (item instanceof Message.Outgoing) {
      return 0;
    }
    // Any item that is neither Outgoing nor Incoming throws NoWhenBranchMatchedException.
    if (!(item instanceof Message.Incoming)) {
      throw new NoWhenBranchMatchedException();
    }
    return 1;
  }

  /**
   * Common base so onBindViewHolder can call bind without knowing which concrete holder it has.
   */
  public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View view) {
      super(view);
    }

    public abstract void bind(Message message);
  }

  public static final class OutgoingViewHolder extends MessageViewHolder {
    public OutgoingViewHolder(View view) {
      super(view);
    }

    @Override public void bind(Message message) {
      // The cast relies on getItemViewType giving only Outgoing items type 0, which
      // onCreateViewHolder pairs with this holder.
      Message.Outgoing outgoing = (Message.Outgoing) message;
      View view = this.itemView;
      ImageView imageView = (ImageView) view.findViewById(R.id.image_incoming_message);
      // image resource chosen by the emotion's ordinal
      int ordinal = outgoing.emotion.ordinal();
      // Ordinal 0 keeps this default, and ordinals 1 to 7 each pick their own drawable; for
      // example, ordinal 3 takes the value on the ordinal == 3 branch. Any higher ordinal throws
      // NoWhenBranchMatchedException, so each new emotion constant needs its own branch here.
      int i = 2131231193;
      if (ordinal != 0) {
        if (ordinal == 1) {
          i = 2131231195;
        } else if (ordinal == 2) {
          i = 2131231198;
        } else if (ordinal == 3) {
          i = 2131231200;
        } else if (ordinal == 4) {
          i = 2131231199;
        } else if (ordinal == 5) {
          i = 2131231196;
        } else if (ordinal == 6) {
          i = 2131231194;
        } else {
          if (ordinal != 7) {
            throw new NoWhenBranchMatchedException();
          }
          i = 2131231197;
        }
      }
      imageView.setImageResource(i);
      // Only the last message of a group gets a tail, on the END side for outgoing bubbles, and
      // every other message gets NONE.
      View view2 = this.itemView;
      ((MessageBubbleLayout) view2.findViewById(R.id.view_outgoing_bubble)).setTailGravity(
          outgoing.lastInGroup ? MessageBubbleLayout.TailGravity.END : MessageBubbleLayout.TailGravity.NONE);
    }
  }

  public static final class IncomingViewHolder extends MessageViewHolder {
    public IncomingViewHolder(View view) {
      super(view);
    }

    @Override public void bind(Message message) {
      // Only type 1 holders are bound here, so the item is always an Incoming message.
      Message.Incoming incoming = (Message.Incoming) message;
      View view = this.itemView;
      TextView textView = (TextView) view.findViewById(R.id.text_outgoing_message);
      textView.setText(incoming.text);
      // Incoming bubbles put the tail on the START side, and again only for the last message in a
      // group.
      View view2 = this.itemView;
      ((MessageBubbleLayout) view2.findViewById(R.id.view_incoming_bubble)).setTailGravity(
          incoming.lastInGroup ? MessageBubbleLayout.TailGravity.START : MessageBubbleLayout.TailGravity.NONE);
    }
  }

  /**
   * Both callbacks apply the same test. Two Outgoing messages match when their emotions are equal,
   * two Incoming messages match when their texts pass r0.s.c.j.a, and mixed types never match.
   * Because item identity is judged by content, a changed emotion or text makes DiffUtil see a
   * removal plus an insertion rather than an in-place update.
   */
  public static final class DiffCallback extends DiffUtil.ItemCallback {
    public DiffCallback() {
    }

    @Override public boolean areContentsTheSame(Object obj, Object obj2) {
      Message message = (Message) obj;
      Message message2 = (Message) obj2;
      if ((message instanceof Message.Outgoing) && (message2 instanceof Message.Outgoing)) {
        return ((Message.Outgoing) message).emotion == ((Message.Outgoing) message2).emotion;
      }
      if ((message instanceof Message.Incoming) && (message2 instanceof Message.Incoming)) {
        return r0.s.c.j.a(((Message.Incoming) message).text, ((Message.Incoming) message2).text);
      }
      // An Outgoing and an Incoming message never count as the same, for example when a reply
      // replaces a choice at one position.
      return false;
    }

    @Override public boolean areItemsTheSame(Object obj, Object obj2) {
      Message message = (Message) obj;
      Message message2 = (Message) obj2;
      if ((message instanceof Message.Outgoing) && (message2 instanceof Message.Outgoing)) {
        return ((Message.Outgoing) message).emotion == ((Message.Outgoing) message2).emotion;
      }
      if ((message instanceof Message.Incoming) && (message2 instanceof Message.Incoming)) {
        return r0.s.c.j.a(((Message.Incoming) message).text, ((Message.Incoming) message2).text);
      }
      return false;
    }
  }
}
