package filters;

import com.zomato.photofilters.imageprocessors.Filter;

/** The filter screen: told which filter the user picked. */
public interface FilterSelectListener {
    void onFilterSelected(Filter filter);
}
