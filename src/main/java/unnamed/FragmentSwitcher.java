/*
 * Shows one fragment from a fixed list inside a single container by hiding all the others. The
 * constructor adds every fragment to the container hidden and then shows index 0. setFragments
 * later switches by showing the chosen index and hiding the rest, using one transaction per
 * fragment. Each add and show is also reported to VdsAgent.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int containerId;
    private int currentIndex;
    
    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }
    
    private void initFragments() {
        for (Fragment fragment : fragments) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    FragmentTransaction vds_click_tran;
    // The add result is passed to VdsAgent, then hidden and committed in the same transaction.
    VdsAgent.onFragmentTransactionAdd(transaction, containerId, fragment, vds_click_tran = transaction.add(containerId, fragment));
    vds_click_tran.hide(fragment).commitAllowingStateLoss();
        }
        // On an empty list nothing is shown, but getCurrentFragment would then throw for index 0.
        setFragments(0);
    }
    
    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }
    
    public int getCurrentTab() {
        return currentIndex;
    }
    
    /**
     * An index outside the list hides every fragment but is still stored, so getCurrentFragment
     * then throws IndexOutOfBoundsException.
     */
    public void setFragments(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            
            if (i == index) {
    FragmentTransaction vds_click_tran2;
    VdsAgent.onFragmentShow(transaction, fragment, vds_click_tran2 = transaction.show(fragment));
            } else {
                transaction.hide(fragment);
            }
            
            // commitAllowingStateLoss lets the switch proceed after the host's state is saved,
            // accepting that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
        
        currentIndex = index;
    }
}
