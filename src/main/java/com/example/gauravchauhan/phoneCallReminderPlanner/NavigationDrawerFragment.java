package com.example.gauravchauhan.phoneCallReminderPlanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.util.ArrayList;

/**
 * The main screen's navigation drawer: its rows are shown through DrawerAdapter, in the order of
 * the adapter's click switch (position 0 = Settings ... 10 = video tutorials).
 */
public class NavigationDrawerFragment extends Fragment {

    private DrawerAdapter drawerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        RecyclerView drawerList = layout.findViewById(R.id.recyclerView_drawerList);
        drawerAdapter = new DrawerAdapter(getActivity(), getDrawerItems());
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.setAdapter(drawerAdapter);
        return layout;
    }

    // "Vacation mode" and "Backup/Restore" must match DrawerAdapter exactly; their icons are hidden
    private ArrayList<DrawerItem> getDrawerItems() {
        ArrayList<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem("Settings", R.drawable.ic_action_settings_grey));
        items.add(new DrawerItem("Vacation mode", 0));
        items.add(new DrawerItem("Backup/Restore", 0));
        items.add(new DrawerItem("To Do : Enable auto-start", R.drawable.ic_drawer_checks));
        items.add(new DrawerItem("To Do : Software related checks", R.drawable.ic_drawer_checks));
        items.add(new DrawerItem("Buy PRO version", R.drawable.ic_drawer_pro));
        items.add(new DrawerItem("Rate this app", R.drawable.ic_star_rate_us_yellow));
        items.add(new DrawerItem("Share app", R.drawable.ic_share));
        items.add(new DrawerItem("More from the developer", R.drawable.ic_drawer_more_apps));
        items.add(new DrawerItem("Contact developer", R.drawable.ic_drawer_contact));
        items.add(new DrawerItem("Video tutorials", R.drawable.ic_drawer_video));
        return items;
    }

    /**
     * Called by MainActivity once the toolbar is installed: the toolbar's toggle opens and closes
     * the drawer. fragmentId is this fragment's own id in the activity's layout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Binds the rows again, e.g. after a storage permission was granted, so that the backup and
     * restore buttons get their listeners.
     */
    public void refresh() {
        drawerAdapter.notifyDataSetChanged();
    }
}
