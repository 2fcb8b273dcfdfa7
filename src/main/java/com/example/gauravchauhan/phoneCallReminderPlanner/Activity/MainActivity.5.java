package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.text.SpannableStringBuilder;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.e;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.android.gms.ads.AdView;
import io.realm.s;
import io.realm.t;
import java.util.ArrayList;

/**
 * This one instance is the callback target for every interface in the implements list. Any
 * component given one of those types reaches this same activity and its alarmResults.
 */
public class MainActivity extends e implements
        ReminderSource, SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener,
        DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {


    /**
     * Pairs a label with an integer sort position. Ordering uses position alone, so sorting a list
     * of these puts labels in ascending position order.
     */
    public class OrderedString implements Comparable {

        String label;

        /**
         * The only sort key. It is neither final nor private, so changing it on an item already in
         * a sorted collection leaves that collection out of order.
         */
        int position;

        /**
         * Raw Comparable: the argument is cast without a check. Comparing with anything that is
         * not an OrderedString throws ClassCastException, and comparing with null throws
         * NullPointerException when position is read.
         */
        @Override
        public int compareTo(Object obj) {
            OrderedString mallObj = (OrderedString) obj;
            return compareByPosition(mallObj);
        }

        /**
         * Non-static inner class: creating one needs an enclosing MainActivity, and each instance
         * keeps a reference to that activity.
         */
        public OrderedString(String label, int position) {

            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Explicit comparisons instead of subtraction. With this.position = Integer.MIN_VALUE and
         * another.position = 1, the difference overflows to Integer.MAX_VALUE and would report the
         * wrong order.
         */
        public int compareByPosition(OrderedString another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                // Equal positions give 0 whatever the labels. List sorting keeps such items in
                // their input order, but a TreeSet or TreeMap would treat two labels with the same
                // position as one entry.
                return 0;
            }
        }
    }

    /**
     * Same ordering rule as OrderedString, but it holds a SpannableStringBuilder so styled text
     * can be sorted by position.
     */
    public class OrderedSpannable implements Comparable {

        /**
         * Holds the builder itself. Edits made to it after construction, through getText() or by
         * the caller, show up in this item.
         */
        SpannableStringBuilder text;

        int position;

        /**
         * The cast accepts only OrderedSpannable. Comparing with a SpannedSortItem or an
         * OrderedString throws ClassCastException even though the fields look the same.
         */
        @Override
        public int compareTo(Object obj) {
            OrderedSpannable mallObj = (OrderedSpannable) obj;
            return compareByPosition(mallObj);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        /**
         * Returns the stored builder, not a copy.
         */
        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Same overflow-free comparison as OrderedString. Equal positions give 0.
         */
        public int compareByPosition(OrderedSpannable another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                // Equal positions compare as 0, so sorted-set keys collapse items that share a
                // position.
                return 0;
            }
        }
    }

    /**
     * Same shape as OrderedSpannable but a separate type. Items of the two classes cannot be
     * sorted together, because each compareTo casts to its own class.
     */
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;

        int position;

        /**
         * Comparing with null or with another type throws: NullPointerException or
         * ClassCastException.
         */
        @Override
        public int compareTo(Object obj) {
            SpannedSortItem mallObj = (SpannedSortItem) obj;
            return compareByPosition(mallObj);
        }

        /**
         * Stores the builder reference as given. A null text is accepted here and only fails when
         * a caller uses getText().
         */
        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        /**
         * Returns the stored builder, not a copy.
         */
        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Explicit comparisons keep the result correct for any pair of int positions, including
         * Integer.MIN_VALUE.
         */
        public int compareByPosition(SpannedSortItem another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                // A result of 0 means equal position only. The texts are not compared.
                return 0;
            }
        }
    }

    /**
     * Every query in applyFilters starts from this field. It must be assigned before applyFilters
     * runs, or the first query throws NullPointerException.
     */
    private io.realm.j realm;
    /**
     * Replaced by applyFilters whenever a case assigns. It must be non-null by the last step of
     * applyFilters, where resultsListener is handed to it.
     */
    private io.realm.s<ReminderRecord> alarmResults;
    /**
     * Handed to alarmResults at the end of every applyFilters call. applyFilters never reassigns
     * it.
     */
    private io.realm.l resultsListener;
    private int selectedGroup = 0;
    private TextView headerText, footerView;
    private boolean isFilterSet;

    TextView emptyView;
    AdView adView;

    Animation fadeInAnimation;

    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    boolean flagN = false;

    // Builds the alarm query from the chosen options. The key names the active filters:
    // A = date preset, B = title, C = criticality, D = category, E = custom date range.
    public void applyFilters(ArrayList<Integer> sortList) {
        // sortList is read by position and must hold at least six entries: 0 is the date preset, 1
        // the title option, 2 the criticality option, 3 the category option, 4 the sort order and
        // 5 the custom range option. A shorter list makes get throw IndexOutOfBoundsException
        // before any query is built. The list keeps category at index 3 and the range at index 5,
        // while the key letters put category (D) before range (E). Swapping these two reads would
        // change which filter each letter stands for, with no error.
        int dateOption = sortList.get(0);
        int titleOption = sortList.get(1);
        int criticalityOption = sortList.get(2);
        int categoryOption = sortList.get(3);
        // Only 0 and 1 are acted on. 0 enters the first switch, which ends every query with
        // DESCENDING on dateScheduled, and 1 enters the second, which uses ASCENDING. Any other
        // value skips both switches, so alarmResults keeps what it held before this call.
        int sortOrder = sortList.get(4);
        // rangeOption is only compared against its baseline of 15, and no branch reads its exact
        // value. When it is above 15, the dates come from getFilterStartMillis() and
        // getFilterEndMillis(), not from this number.
        int rangeOption = sortList.get(5);
        // The conditions below build this key, and the switch then picks a case by exact string
        // match. Every case label must therefore spell its letters in A, B, C, D, E order.
        // Example: sortList [6, 9, 12, 17, 0, 15] gives date 6, title 9, criticality 12, category
        // 17 and range 15. Three slots are above baseline, so the key is "ABC". Sort order 0 then
        // runs the descending branch for date 6, title 9 and criticality 12.
        String opposites = "";

        // The baselines are 4 for date, 8 for title, 11 for criticality, 15 for range and 17 for
        // category. A slot equal to its baseline is inactive; a slot above it is active. With all
        // five at baseline the key is "nothing", which still runs a query, just without option
        // filters.
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "nothing";
        }
        // Each condition tests all five slots, each with either == or >. Together the 32
        // conditions cover all 32 on/off patterns exactly once, so at most one assigns and the
        // order of these ifs does not change the result. Adding a sixth option group would double
        // the patterns to 64, and every existing condition would then have to test the new slot
        // too.
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "A";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "B";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "C";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "D";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "E";
        }
        // Two active slots from here on. The pair names them in A–E order, so dateOption 7 with
        // categoryOption 20 and the rest at baseline gives "AD".
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "AB";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "AC";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "AD";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "AE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "BC";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "BD";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "BE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "CD";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "CE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "DE";
        }
        // Three active slots. These conditions are listed in a different order from the matching
        // case labels. The patterns are exclusive, so that order has no effect.
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "BCD";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ACD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ABD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "ABC";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ABE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ACE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ADE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "BCE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "BDE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "CDE";
        }
        // Four active slots. The missing letter names the one group left at baseline; "ABCE" means
        // categoryOption is 17.
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ABCD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ABCE";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ABDE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ACDE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "BCDE";
        }
        // All five active. Date, title and criticality each pick a branch in the switch, giving 3
        // × 2 × 3 = 18 branches per sort direction. The category index and both custom range
        // bounds are also read.
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ABCDE";
        }

        // The two switches are mirror copies that differ only in the DESCENDING or ASCENDING
        // constant in the final dateScheduled step. A change to any case in one switch must be
        // made in the other as well. Otherwise the same filter choices return different records
        // depending on sort order.
        if (sortOrder == 0) {
            switch (opposites) {
                case "nothing":
                    // Every query in both switches opens with the two "input" steps and these
                    // exact string arguments. No shared constant holds the literals, so changing
                    // one means changing each copy in both switches.
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", t.DESCENDING);
                    break;
                // Braces give this case its own scope. suhLong is declared again in later cases of
                // the same switch and would clash without them.
                case "A": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // Presets 5, 6 and 7 are the only handled date values. A dateOption of 8 or
                    // more still forms key "A" but assigns nothing here, so alarmResults is
                    // unchanged.
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue()).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6) {
                        // Preset 6 passes both entries of the day range, so getDayRangeMillis()
                        // must return at least two values when this branch runs.
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7) {
                        // Preset 7 passes entry 0, the same single value preset 5 uses above, but
                        // through the other dateScheduled call.
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // No braces here because the title cases declare no local variables.
                case "B":
                    // Title options 9 and 10 choose between the two one-argument calls on
                    // alarmTitle. A titleOption above 10 still forms key "B" but matches neither
                    // branch.
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    }
                    break;
                // Criticality options map to stored levels out of numeric order: 12 filters
                // criticalityLevel 1, 13 filters 0 and 14 filters 2. Renumbering the options means
                // updating this mapping in every case whose key contains C, in both switches.
                case "C":
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                // Category is chosen by position, at index categoryOption - 17. Option 18 reads
                // index 1 and option 20 reads index 3. D is active only above 17, so index 0 of
                // getCategoryFilters() is never read in applyFilters.
                case "D": {
                    new ArrayList<String>();
                    // get throws IndexOutOfBoundsException when categoryOption - 17 is not below
                    // the list size. It does so before alarmResults is assigned, so the previous
                    // result stays in place and the exception leaves applyFilters.
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    break;
                }
                // Custom range alone. Both bounds are fetched on every call, and bnm is passed
                // before mnb to the dateScheduled step.
                case "E": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    break;
                }
                // Date and title together: 3 presets × 2 title options = 6 branches. Any value
                // outside 5–7 or 9–10 assigns nothing.
                case "AB": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // In this case and the other combined date-preset cases, preset 5 passes entry
                    // 1 of the day range and preset 6 passes entries 0 and 1. Entry 1 must exist
                    // whenever A is combined with B, C or D.
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date and criticality: 3 × 3 = 9 branches. Each pairs one dateScheduled step with
                // criticalityLevel 1, 0 or 2 for options 12, 13 and 14.
                case "AC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // Example: dateOption 5 with criticalityOption 12 passes day-range entry 1 and
                    // filters criticalityLevel 1.
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // The category string is resolved before the date branch is chosen. A bad
                // categoryOption therefore throws even when dateOption is outside 5–7.
                case "AD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Both A and E are active. bnm and mnb are read before the date branch is picked,
                // so both getters run even when dateOption matches no branch.
                case "AE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Title and criticality: 2 × 3 = 6 branches. Title picks the alarmTitle call and
                // criticality picks the level, 12→1, 13→0, 14→2.
                case "BC":
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                // Title and category. The category index is categoryOption - 17, so 21 reads index
                // 4. Only the title call differs between the two branches.
                case "BD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Title and custom range: one branch per title option, both passing the same bnm
                // and mnb.
                case "BE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Criticality and category: three branches. The category string is read once above
                // them, so all three filter on the same entry.
                case "CD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Criticality and custom range. Example: criticalityOption 13 with rangeOption 16
                // filters level 0 and passes bnm and mnb as the dateScheduled arguments.
                case "CE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Category and custom range leave no option to branch on. There is a single query,
                // and once the category read succeeds this case always assigns alarmResults.
                case "DE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    break;
                }
                // Date, title and custom range: six date-and-title branches, all reading bnm and
                // mnb fetched before the choice.
                case "ABE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, criticality and custom range: nine branches, one per preset-and-level
                // pair.
                case "ACE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, category and custom range. The category index and the range bounds are
                // both read before the three date branches, so a bad category index throws before
                // any branch is tried.
                case "ADE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Title, criticality and category: six branches sharing one category string. A
                // titleOption of 11 or a criticalityOption of 15 still forms this key but matches
                // no branch.
                case "BCD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, criticality and category: nine branches. The category string is read first
                // and the day range second.
                case "ACD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, title and category: six branches. Day-range entry 1 is needed for presets
                // 5 and 6.
                case "ABD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, title and criticality: 18 branches. Example: date 6, title 10, criticality
                // 14 passes both day-range entries, uses the second alarmTitle call and filters
                // level 2.
                case "ABC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // The branches run in date order 5, 6, 7. Within each preset, title 9 comes
                    // before 10, and within each title, criticality runs 12, 13, 14.
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Title, criticality and custom range: six branches. In each, the title and level
                // steps come before the range step.
                case "BCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Title, category and custom range: two branches sharing one category string and
                // one pair of bounds.
                case "BDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Criticality, category and custom range: three branches, one per level 1, 0, 2.
                case "CDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Date, title, criticality and category: 18 branches sharing one category string
                // read before the date choice.
                case "ABCD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Every group but category: 18 branches, each reading the bnm and mnb fetched
                // above.
                case "ABCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Every group but criticality: six date-and-title branches with one category
                // string and one pair of bounds.
                case "ABDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Every group but title: nine date-and-criticality branches.
                case "ACDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Every group but the date preset: six title-and-criticality branches, each with
                // the category string and the range bounds.
                case "BCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // All five groups active. Example: sortList [7, 10, 13, 19, 0, 16] reaches the
                // branch for date 7, title 10 and criticality 13. That branch filters level 0 and
                // the category at index 2.
                case "ABCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.DESCENDING);
                    }
                    break;
                }
                // Reached when the key matches no label. That happens when some slot is below its
                // baseline, for example rangeOption 14: none of the 32 conditions holds, the key
                // keeps its initial value and no case is selected. alarmResults is then left as it
                // was.
                default:
                    break;
            }
        } else if (sortOrder == 1) {
            // Ascending copy of the switch above, with the same labels, the same branches and the
            // same arguments. Only the final dateScheduled step uses ASCENDING.
            switch (opposites) {
                // Baseline key for ascending order. Example: sortList [4, 8, 11, 17, 1, 15] lands
                // here.
                case "nothing":
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", t.ASCENDING);
                    break;
                // Braced for the same reason as in the descending switch: suhLong is declared
                // again in later cases.
                case "A": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue()).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Example: sortList [4, 10, 11, 17, 1, 15] reaches the second branch here.
                case "B":
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    }
                    break;
                // Same level mapping as above: 12→1, 13→0, 14→2.
                case "C":
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                // Example: categoryOption 19 reads index 2 of getCategoryFilters().
                case "D": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    break;
                }
                // Bounds fetched fresh on each call, as in the descending copy.
                case "E": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    break;
                }
                // Six branches; presets 5 and 6 need day-range entry 1.
                case "AB": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Nine branches pairing each preset with each level.
                case "AC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // The category string is resolved before the date branch, so a bad index throws
                // first.
                case "AD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // bnm and mnb are read before the date branch is picked.
                case "AE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // No locals are declared, so there are no braces.
                case "BC":
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                // Two branches; only the title call differs.
                case "BD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Two branches with the same bnm and mnb.
                case "BE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Three branches on one category string.
                case "CD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Three branches, one per level.
                case "CE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // A single query with no option to branch on.
                case "DE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    break;
                }
                // Six date-and-title branches.
                case "ABE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Nine date-and-criticality branches.
                case "ACE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Unlike the descending copy, this reads the range bounds and the day range before
                // the category string.
                case "ADE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Six title-and-criticality branches.
                case "BCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Two title branches.
                case "BDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Three level branches.
                case "CDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // BCD sits after CDE here but before ACD in the descending switch. A string switch
                // runs only the exact match, so label order has no effect.
                case "BCD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // The day range is read before the category string here, the reverse of the
                // descending copy.
                case "ACD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Six branches; day-range entry 1 is needed for presets 5 and 6.
                case "ABD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // 18 branches in the same date, title, criticality order as the descending copy.
                case "ABC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // 18 branches sharing one category string.
                case "ABCD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("dateScheduled", suhLong.get(0).longValue()).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // 18 branches using bnm and mnb.
                case "ABCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Six branches.
                case "ABDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Nine branches.
                case "ACDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Six branches.
                case "BCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).a("dateScheduled", bnm, mnb).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // 18 branches. Example: sortList [5, 9, 12, 18, 1, 16] reaches the first branch,
                // with category index 1.
                case "ABCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).a("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(1)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(0)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("dateScheduled", bnm, mnb).b("alarmTitle").a("criticalityLevel", Integer.valueOf(2)).a("category", zxc).b("dateScheduled", t.ASCENDING);
                    }
                    break;
                }
                // Reached under the same below-baseline conditions as the descending default, and
                // likewise leaves alarmResults unchanged.
                default:
                    break;
            }
        }
        // Runs after either switch, including when no case assigned a new result.
        updateFabVisibility();

        // Whatever alarmResults holds after the switch receives resultsListener here. When a case
        // built a new result, this is the only point in applyFilters where that new object is
        // given the listener.
        alarmResults.a(resultsListener);
    }

}
