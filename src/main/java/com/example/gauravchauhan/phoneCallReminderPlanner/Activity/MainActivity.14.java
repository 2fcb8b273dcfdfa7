/*
 * Declares the main screen activity, which implements the app's reminder, contact, list and
 * selection callback interfaces and keeps references to overlay layouts, floating action buttons,
 * cards and animations for its menu. Four package-visible boolean flags hold screen state, and
 * only flagL starts true. Three inner classes each pair a piece of text with an integer position
 * and order themselves ascending by that position. A list of them can therefore be sorted back
 * into positional order before the text is read out through each getter.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements ReminderSource,
SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

  /**
   * View references are kept as fields so later handlers can reach them; like any unassigned
   * object field they stay null until set.
   */
  private LinearLayout overlayLayout,importLayout, labelQuickLayout,labelWidgetLayout,labelImportLayout;
  private FloatingActionButton mainFab, addAlarmFab2, fabQuick, fabWidget;
  private CardView cardWidgetOption, alarmCard, cardImport,advancedAlarmCard,basicAlarmCard;
    /**
     * Separate show, rotate, rotate-back and hide animations are held so each can be started again
     * without being rebuilt.
     */
    private Animation menuShowAnim;
    private Animation fabRotateAnim;
    private Animation fabRotateBackAnim;
    private Animation hideLayoutAnimation;
    boolean flagK=false;
    boolean flagL=true;
    boolean flagM=false;
    boolean flagN=false;

  /**
   * Non-static inner class, so each instance needs an enclosing MainActivity and is built from
   * activity code, for example new OrderedSpannable(text, 2).
   */
  public class OrderedSpannable implements Comparable {
    SpannableStringBuilder text;
    int pos;

    public OrderedSpannable(SpannableStringBuilder _text, int _position) {
      this.text = _text;
      this.pos = _position;
    }

    public SpannableStringBuilder getText() {
      return this.text;
    }

    /**
     * Returns -1, 1 or 0 through explicit comparisons rather than subtraction, so the sign stays
     * correct across the whole int range. For positions 3 and 5 it gives -1 and places 3 first,
     * and Integer.MIN_VALUE against 1 still gives -1, where subtraction would wrap to a positive
     * value.
     */
    public int compareByPosition(final OrderedSpannable another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    /**
     * Raw Comparable passes an Object, so comparing with any other type, including the two sibling
     * wrapper classes, throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
      return compareByPosition((OrderedSpannable) o);
    }
  }

  /**
   * Same position ordering as OrderedSpannable, but as a separate type its instances cannot be
   * compared with OrderedSpannable ones in one sorted list.
   */
  public class SpannedSortItem implements Comparable {
    SpannableStringBuilder text;
    int pos;

    public SpannedSortItem(SpannableStringBuilder _text, int _position) {
      this.text = _text;
      this.pos = _position;
    }

    public SpannableStringBuilder getText() {
      return this.text;
    }

    /**
     * Equal positions return 0, and a stable sort such as Collections.sort then keeps those items
     * in their original relative order.
     */
    public int compareByPosition(final SpannedSortItem another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    /**
     * Casting here ties the natural ordering to this class only, so a mixed list fails at the
     * first cross-type comparison.
     */
    @Override
    public int compareTo(Object o) {
      return compareByPosition((SpannedSortItem) o);
    }
  }

  /**
   * Plain String counterpart of the two spannable wrappers, for labels that carry no styling
   * spans.
   */
  public class OrderedString implements Comparable {
    String label;
    int pos;

    public OrderedString(String _label, int _position) {
      this.label = _label;
      this.pos = _position;
    }

    public String getLabel() {
      return this.label;
    }

    /**
     * Example: labels at positions 2, 0 and 1 sort to 0, 1, 2, so reading getLabel in list order
     * yields them by position.
     */
    public int compareByPosition(final OrderedString another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    /**
     * Sorting a list that holds null throws NullPointerException, because the cast passes null
     * through and compareByPosition then reads another.pos.
     */
    @Override
    public int compareTo(Object o) {
      return compareByPosition((OrderedString) o);
    }


  }
}
