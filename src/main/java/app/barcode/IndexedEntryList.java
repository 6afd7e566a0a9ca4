package app.barcode;

/** List whose elements are entry views into an EntryMap, one per index. */
public final class IndexedEntryList extends SettingsViewType {
    public final EntryMap map;

    public IndexedEntryList(EntryMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object valueAt(int index){
        return new EntryView(map,index);
    }
}
