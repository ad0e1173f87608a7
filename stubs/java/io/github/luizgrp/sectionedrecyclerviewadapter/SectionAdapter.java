// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter (the
// SectionedRecyclerViewAdapter library, not served by Maven Central): change notifications for
// the rows of one section, in the positions of the whole list.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** Marks every row of the section, header included, as changed. */
    public void notifyAllItemsChanged() {
        int start = adapter.getSectionPosition(section);
        if (start >= 0 && section.getSectionItemsTotal() > 0) {
            adapter.notifyItemRangeChanged(start, section.getSectionItemsTotal());
        }
    }
}
