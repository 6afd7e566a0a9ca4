/*
 * Turns a dashboard data model, localized strings, event filter preferences and home
 * customizations into ordered dashboard sections, and separately orders the nodes of a dependency
 * graph. The four Object fields serve both jobs: the constructor that ran decides what each holds,
 * and each method casts them to the types its matching constructor stored. buildSections resolves
 * id lists in the data model against the entity maps and builds at most one section per content
 * kind. visit reads the lookup field as a map from a node to its dependencies and fills a
 * caller-supplied list.
 */
package dashboard;

import app.strings.HomeKey;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.DashboardDataModel;
import com.selsanex.core.datamodels.DashboardEntities;
import com.selsanex.core.datamodels.DashboardEvents;
import com.selsanex.core.datamodels.DashboardResult;
import com.selsanex.core.datamodels.DashboardSearchAction;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.DashboardSectionType;
import com.selsanex.core.datamodels.EmptyStateData;
import com.selsanex.core.datamodels.EventEntityDataModel;
import com.selsanex.core.datamodels.EventsData;
import com.selsanex.core.datamodels.EventsFilterDataModel;
import com.selsanex.core.datamodels.EventsFilterPreferences;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.datamodels.Lists;
import com.selsanex.core.datamodels.NamedEntity;
import com.selsanex.core.datamodels.Pagination;
import com.selsanex.core.datamodels.PaginationKt;
import com.selsanex.core.datamodels.Place;
import com.selsanex.core.datamodels.SearchFilterFieldPreference;
import com.selsanex.core.datamodels.SearchFilterPreferences;
import com.selsanex.core.datamodels.StaffListData;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.collection.SimpleArrayMap;

import app.localization.LocalizedStrings;


import androidx.core.util.Pools;

import app.barcode.NavigationHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the home dashboard sections. An instance made with the no-argument constructor
 * instead holds a dependency graph whose nodes are ordered by {@link #visit}.
 */
public final class DashboardSectionBuilder {
    /**
     * The DashboardDataModel after the four-argument constructor, or a pool of capacity 10 after
     * the no-argument one.
     */
    public final Object source;
    /**
     * The LocalizedStrings used by buildSections, or the SimpleArrayMap of node to dependency list
     * that visit reads.
     */
    public final Object lookup;
    /**
     * The events filter preferences, which may be null, or an empty ArrayList in graph mode.
     */
    public final Object settings;
    /**
     * The home customization list, which may be null, or an empty HashSet in graph mode.
     */
    public final Collection entries;

    /**
     * Only the data model and the strings are null-checked. A null customization list makes every
     * section visible. On an instance built here, visit fails on its cast of lookup to
     * SimpleArrayMap.
     */
    public DashboardSectionBuilder(DashboardDataModel dataModel,
                                   LocalizedStrings stringsDataSource,
                                   EventsFilterPreferences eventsFilterPreferences,
                                   List<HomeCustomizationDataModel> homeCustomizations) {
        Intrinsics.checkNotNullParameter(dataModel, "dashboardDataModel");
        Intrinsics.checkNotNullParameter(stringsDataSource, "stringsDataSource");
        this.source = dataModel;
        this.lookup = stringsDataSource;
        this.settings = eventsFilterPreferences;
        this.entries = homeCustomizations;
    }

    /**
     * Returns the sections in this order: new at library, on order, events, staff lists. A section
     * that is hidden or has no data is left out. isRefresh only affects the events section.
     */
    public final ArrayList<DashboardSection> buildSections(boolean isRefresh) {
        // There is one slot per section in fixed output order; a slot left null is dropped at the
        // end.
        DashboardSection[] sections = new DashboardSection[4];
        List<HomeCustomizationDataModel> homeCustomizations = (List<HomeCustomizationDataModel>) entries;

        // This check is repeated for each section. A section is hidden only when the first
        // customization with a matching header has isVisible false; a null list or a missing entry
        // leaves it visible.
        boolean isNewAtLibraryBucketHidden = false;
        if (homeCustomizations != null) {
            HomeCustomizationDataModel model2 = null;
            // The break means only the first entry with this header counts; later duplicates are
            // ignored.
            for (HomeCustomizationDataModel modelA1 : homeCustomizations) {
                if (modelA1.getHeader() == HomeKey.NEW_AT_LIBRARY) {
                    model2 = modelA1;
                    break;
                }
            }

            if (model2 != null && !model2.isVisible()) {
                isNewAtLibraryBucketHidden = true;
            }
        }

        LocalizedStrings stringsDataSource = (LocalizedStrings) lookup;
        DashboardDataModel dataModel = (DashboardDataModel) source;

        DashboardSection newAtLibrarySection = null;

        // Without explore data, the whole new-at-library section is skipped, even when it is
        // visible.
        if (!isNewAtLibraryBucketHidden && dataModel.getExplore() != null) {
            // These three buckets set the row order within the section. Each bucket's HomeKey key
            // becomes its row title and the analytics label of its items.
            Iterable<Pair<HomeKey, DashboardResult>> newAtLibraryBuckets = (Iterable) java.util.Arrays.asList(
                    new Pair[]{new Pair<>(HomeKey.BOOKS, dataModel.getExplore().getBooks()),
                    new Pair<>(HomeKey.AUDIO_BOOKS, dataModel.getExplore().getAudiobooks()),
                    new Pair<>(HomeKey.MOVIES_TV, dataModel.getExplore().getMovies())});

            List<DashboardData> dashboardParentNAL = new ArrayList<>();

            for (Pair<HomeKey, DashboardResult> bucket : newAtLibraryBuckets) {
                DashboardData dashboardData = null;

                // A null result for a bucket yields no row, while the other buckets still build
                // theirs.
                if (bucket.getSecond() != null) {
                    String str = ((HomeKey) bucket.getFirst()).getKey();

                    DashboardResult resultData = bucket.getSecond();

                    List<BibsData> data;

                    List<String> results = resultData.getResults();
                    if (results != null) {
                        final List<BibsData> list = new ArrayList<>();

                        // Each id is resolved through entities.getBibs(), and result order is
                        // kept. Ids with no entry, and entries whose mapToData returns null, are
                        // dropped. With results [a, b, c] and bibs holding only a and c, the row
                        // gets [a, c].
                        for (String id : results) {
                            BibsData label = null;

                            DashboardEntities entities = dataModel.getEntities();
                            Map<String, BibsData> bibs;
                            BibsData bibsData;
                            if (entities != null
                                    && (bibs = entities.getBibs()) != null
                                    && (bibsData = bibs.get(id)) != null) {
                                label = bibsData.mapToData();

                                if (label != null) {
                                    label.setAnalyticsTitleAccessibilityLabel(str);
                                }
                            }

                            if (label != null) {
                                list.add(label);
                            }
                        }

                        data = list;
                    } else {
                        data = null;
                    }

                    // An empty item list is treated like a null one, so a bucket whose ids all
                    // failed to resolve produces no row.
                    if (data == null || data.isEmpty()) {
                        data = null;
                    }

                    if (data != null) {
                        Pagination pagination = resultData.getPagination();
                        // A null pagination counts as having no more pages.
                        boolean hasPagination = pagination != null && PaginationKt.hasMore(pagination);
                        Map<String, String> searchParams = resultData.getSearchParamsMap();

                        DashboardSearchAction searchAction = null;

                        // A view-all action is built only when search params exist and more pages
                        // remain. With params present but hasMore false, the params are cleared
                        // and the row is still added without an action.
                        if (searchParams != null) {

                            // "View all" is only offered when more results exist
                            if (!hasPagination) {
                                searchParams = null;
                            }

                            if (searchParams != null) {
                                // The localized bucket title is passed as the "format" argument to
                                // the localized view-all page title, which becomes the action's
                                // title.
                                String formatTitle = stringsDataSource.getString(str);
                                LocalizedStrings localizedStrings = stringsDataSource;
                                String i = HomeKey.VIEW_ALL_NEW_CONTENT_PAGE_TITLE.getKey();
                                Map<String, String> formatArgs = MapsKt.mapOf(new Pair<>("format", formatTitle));
                                String path = NavigationHelper.formatString(localizedStrings, i, formatArgs);

                                SearchRequest request = SearchRequest.Companion.from(searchParams);
                                searchAction = new DashboardSearchAction(path, request, null);

                            }

                        }

                        // The row title is the raw bucket key, not its localized string. The
                        // hasMore flag and the optional action are passed as arguments.
                        dashboardData = new DashboardData(str, data, hasPagination,
                                null, null, searchAction);

                    }

                }

                if (dashboardData != null) {
                    dashboardParentNAL.add(dashboardData);
                }
            }

            // The section exists only if at least one bucket produced a row. The ordinal of its
            // type is passed as the section's final argument.
            if (!dashboardParentNAL.isEmpty()) {
                DashboardSectionType type = DashboardSectionType.BIBS;
                String key = HomeKey.NEW_AT_LIBRARY.getKey();
                newAtLibrarySection = new DashboardSection(type, key, dashboardParentNAL,
                        false, null, type.ordinal());
            }
        }
        sections[0] = newAtLibrarySection;

        boolean isOnOrderHidden = false;
        if (homeCustomizations != null) {
            HomeCustomizationDataModel onOrderModel = null;
            for (HomeCustomizationDataModel customization : homeCustomizations) {
                if (customization.getHeader() == HomeKey.ON_ORDER_ACTION_TITLE) {
                    onOrderModel = customization;
                    break;
                }
            }
            if (onOrderModel != null && !onOrderModel.isVisible()) {
                isOnOrderHidden = true;
            }
        }

        DashboardSection onOrderSection = null;
        // Unlike the other sections, on-order uses no data from the model. When visible it is
        // always built from fixed literal request values and localized titles.
        if (!isOnOrderHidden) {
            DashboardSectionType type = DashboardSectionType.ON_ORDER;
            String pageTitle = stringsDataSource.getString(HomeKey.ON_ORDER_PAGE_TITLE.getKey());
            String actionTitle = stringsDataSource.getString(HomeKey.ON_ORDER_ACTION_TITLE.getKey());
            List filterFields = java.util.Collections.singletonList(new SearchFilterFieldPreference("ON_ORDER", true));
            SearchFilterPreferences preferences = new SearchFilterPreferences(filterFields);
            SearchRequest request = new SearchRequest("bl", "nw:[0 TO 180]", 1, "newly_acquired", preferences, "grouped",
                    null);
            List actions = java.util.Collections.singletonList(new DashboardSearchAction(pageTitle, request, actionTitle));
            // There is one untitled row holding the single search action.
            List onOrderData = java.util.Collections.singletonList(new DashboardData(null, actions, false, null, null, null));
            onOrderSection = new DashboardSection(type, null, onOrderData, false, null, type.ordinal());
        }
        sections[1] = onOrderSection;

        boolean isEventsHidden = false;
        if (homeCustomizations != null) {
            HomeCustomizationDataModel eventsModel = null;
            for (HomeCustomizationDataModel customization : homeCustomizations) {
                if (customization.getHeader() == HomeKey.EVENTS) {
                    eventsModel = customization;
                    break;
                }
            }
            if (eventsModel != null && !eventsModel.isVisible()) {
                isEventsHidden = true;
            }
        }

        DashboardSection eventsSection = null;

        // Event ids are resolved through entities.getEvents() in result order. Ids with no entity,
        // or whose mapToData returns null, are dropped, and each surviving EventsData is updated
        // in place.
        if (!isEventsHidden) {
            DashboardEvents eventsDataModel = dataModel.getEvents();
            List<String> eventIds;
            List<EventsData> eventsList;
            if (eventsDataModel != null && (eventIds = eventsDataModel.getResults()) != null) {
                eventsList = new ArrayList<>();
                for (String eventId : eventIds) {
                    DashboardEntities entities = dataModel.getEntities();
                    Map<String, EventEntityDataModel> dataModelEvents;
                    EventEntityDataModel eventEntity;
                    EventsData data;
                    if (entities != null && (dataModelEvents = entities.getEvents()) != null
                            && (eventEntity = dataModelEvents.get(eventId)) != null
                            && (data = eventEntity.mapToData()) != null) {
                        String branchName;
                        // Only an isVirtual of exactly TRUE takes the online label; false or null
                        // falls through to the branch lookup.
                        if (Intrinsics.areEqual(data.isVirtual(), Boolean.TRUE)) {
                            branchName = stringsDataSource.getString(HomeKey.ONLINE_EVENT.getKey());
                        } else {
                            String branchId = data.getBranchId();
                            if (branchId != null) {
                                // Fall back to places when the branch is not a known location
                                NamedEntity location = dataModel.getEntities().getLocations().get(branchId);
                                // A location with a non-null name wins. Otherwise a place with
                                // that id supplies the name, and if neither matches the name stays
                                // null. For example, a branch id present in locations with a null
                                // name still falls through to places.
                                if (location == null || (branchName = location.getName()) == null) {
                                    Map<String, Place> places = dataModel.getEntities().getPlaces();
                                    Place place;
                                    if (places != null && (place = places.get(branchId)) != null) {
                                        branchName = place.getName();
                                    } else {
                                        branchName = null;
                                    }
                                }
                            } else {
                                branchName = null;
                            }
                        }
                        data.setBranchName(branchName);
                        // The label is set to the key itself, not its localized string, matching
                        // how bucket items receive their key.
                        data.setAnalyticsTitleAccessibilityLabel(HomeKey.HOME_EVENT_TITLE_ACCESSIBILITY_LABEL.getKey());
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        eventsList.add(data);
                    }
                }
            } else {
                eventsList = null;
            }

            DashboardData eventsData;
            // A row is built only for at least one resolved event. The filter count comes from a
            // filter model built with an empty selection and the stored preferences, and is null
            // when that model is null.
            if (eventsList != null && !eventsList.isEmpty()) {
                EventsFilterDataModel filterModel = EventsFilterDataModel.Companion.from(dataModel, kotlin.collections.SetsKt.emptySet(),
                        (EventsFilterPreferences) settings, stringsDataSource, null);
                Integer selectedFilterCount = filterModel != null ? Integer.valueOf(filterModel.selectedFilterCount()) : null;
                eventsData = new DashboardData(null, eventsList, false, selectedFilterCount, null, null);
            } else {
                eventsData = null;
            }

            // This list holds either nothing or the single events row.
            List eventsDataList = kotlin.collections.CollectionsKt.listOfNotNull(eventsData);
            // No events with isRefresh true still emits the section, with no rows and empty-state
            // title and message keys. No events with isRefresh false emits nothing. Any events
            // give a section without an empty state, whatever isRefresh is.
            if (eventsDataList.isEmpty() && isRefresh) {
                DashboardSectionType type = DashboardSectionType.EVENTS;
                String key = HomeKey.EVENTS.getKey();
                DashboardEvents events = dataModel.getEvents();
                Pagination pagination;
                boolean hasMore;
                // In both branches, hasMore comes from the events pagination and is false when the
                // events or their pagination are null.
                if (events != null && (pagination = events.getPagination()) != null) {
                    hasMore = PaginationKt.hasMore(pagination);
                } else {
                    hasMore = false;
                }
                EmptyStateData emptyState = new EmptyStateData(HomeKey.EMPTY_EVENTS_TITLE.getKey(),
                        HomeKey.EMPTY_EVENTS_MESSAGE.getKey());
                eventsSection = new DashboardSection(type, key, eventsDataList, hasMore, emptyState, type.ordinal());
            } else if (!eventsDataList.isEmpty()) {
                DashboardSectionType type = DashboardSectionType.EVENTS;
                String key = HomeKey.EVENTS.getKey();
                DashboardEvents events = dataModel.getEvents();
                Pagination pagination;
                boolean hasMore;
                if (events != null && (pagination = events.getPagination()) != null) {
                    hasMore = PaginationKt.hasMore(pagination);
                } else {
                    hasMore = false;
                }
                // Unlike the empty case, this section carries no empty-state data.
                eventsSection = new DashboardSection(type, key, eventsDataList, hasMore, null, type.ordinal());
            }
        }
        sections[2] = eventsSection;

        boolean isStaffListHidden = false;
        if (homeCustomizations != null) {
            HomeCustomizationDataModel staffListModel = null;
            for (HomeCustomizationDataModel customization : homeCustomizations) {
                if (customization.getHeader() == HomeKey.STAFF_LISTS) {
                    staffListModel = customization;
                    break;
                }
            }
            if (staffListModel != null && !staffListModel.isVisible()) {
                isStaffListHidden = true;
            }
        }

        DashboardSection staffListSection = null;
        if (!isStaffListHidden) {
            Lists lists = dataModel.getLists();
            List<Long> items;
            List<StaffListData> staffLists;
            // Staff list ids are Long values, resolved through entities.getLists() in item order;
            // ids with no entry are dropped.
            if (lists != null && (items = lists.getItems()) != null) {
                staffLists = new ArrayList<>();
                for (Number item : items) {
                    long l = item.longValue();
                    DashboardEntities entities = dataModel.getEntities();
                    Map<Long, StaffListData> entityLists;
                    StaffListData staffListData;
                    if (entities != null && (entityLists = entities.getLists()) != null) {
                        // The primitive long is boxed to a Long for the lookup, matching the map's
                        // Long keys.
                        staffListData = entityLists.get(l);
                    } else {
                        staffListData = null;
                    }
                    if (staffListData != null) {
                        staffLists.add(staffListData);
                    }
                }
            } else {
                staffLists = null;
            }

            DashboardData staffListData;
            // All resolved staff lists go into a single untitled row, and the section is built
            // only when that row exists.
            if (staffLists != null && !staffLists.isEmpty()) {
                staffListData = new DashboardData(null, staffLists, false, null, null, null);
            } else {
                staffListData = null;
            }
            if (staffListData != null) {
                DashboardSectionType type = DashboardSectionType.STAFF_LIST;
                String key = HomeKey.STAFF_LISTS.getKey();
                List staffListDataList = java.util.Collections.singletonList(staffListData);
                staffListSection = new DashboardSection(type, key, staffListDataList, false, null, type.ordinal());
            }
        }
        sections[3] = staffListSection;

        // filterNotNull keeps array order, so output order is fixed by the slots, not by the order
        // of the customizations. For example, with on-order hidden and no events, the result is
        // [new at library, staff lists].
        ArrayList list = new ArrayList(kotlin.collections.ArraysKt.filterNotNull(sections));
        // Each call returns a new mutable ArrayList, which the caller may change freely.
        return new ArrayList<DashboardSection>(list);
    }

    /**
     * Depth-first visit that appends {@code obj} after all of its dependencies,
     * failing when a cycle is found.
     */
    public final void visit(Object obj, ArrayList<Object> arrayList, HashSet<Object> hashSet) {
        // The output list doubles as the set of finished nodes, so a node shared by several
        // parents is appended only once. For A→[B, C] and B→[C], visiting A yields [C, B, A].
        if (arrayList.contains(obj)) {
            return;
        }
        // The set holds only the nodes on the current recursion path. Meeting one of them again
        // means the path loops back, as with A→B and B→A.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // A node with no entry in the map is treated as a leaf with no dependencies.
        ArrayList<Object> remove = (ArrayList<Object>) ((SimpleArrayMap<Object, ArrayList<Object>>) lookup).getOrDefault(obj, null);

        if (remove != null) {
            for (Object next : remove) {
                visit(next, arrayList, hashSet);
            }
        }
        // Leaving the path before appending lets a later branch reach this node again; the check
        // against the output list then returns early instead of raising the cycle error.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * In this mode, lookup is the node-to-dependencies map that visit reads. buildSections cannot
     * run on such an instance, because its casts expect the data model and the strings.
     */
    public DashboardSectionBuilder() {
        source = new Pools.SimplePool<>(10);
        lookup = new SimpleArrayMap<>();
        settings = new ArrayList<>();
        entries = new HashSet<>();
    }

}
