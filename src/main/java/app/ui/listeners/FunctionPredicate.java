/*
 * Adapts EntryFilters.SHOULD_REMOVE to a Predicate, so removeIf drops each entry for which it
 * returns true.
 */
package app.ui.listeners;

import java.util.function.Predicate;

import app.filters.EntryFilters;

public final /* synthetic */ class FunctionPredicate implements Predicate {
    @Override
    public final /* synthetic */ boolean test(Object obj) {
        return ((Boolean) EntryFilters.SHOULD_REMOVE.invoke(obj)).booleanValue();
    }
}
