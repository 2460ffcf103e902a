/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.fragment's
 * FragmentStatePagerAdapter, which the project's pager adapters extend under this name. Its
 * short members hand on to the real ones: k getItem, c getCount, d getPageTitle, e
 * instantiateItem, a destroyItem. An adapter that overrides the real names instead keeps them.
 */
package l0.m.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

@SuppressWarnings("deprecation")
public abstract class h0 extends FragmentStatePagerAdapter {

    public h0(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public Fragment k(int position) {
        throw new UnsupportedOperationException("getItem");
    }

    @Override
    public Fragment getItem(int position) {
        return k(position);
    }

    public int c() {
        throw new UnsupportedOperationException("getCount");
    }

    @Override
    public int getCount() {
        return c();
    }

    public CharSequence d(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }

    public Object e(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    public void a(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
