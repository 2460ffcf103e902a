/*
 * Turns each emitted history list into the list the screen shows. accept stores the raw list on
 * the presenter and calls showEmptyHistory through viewState when the list is empty. Otherwise it
 * builds a new list with HistoryDateEntry headers placed among the entries and passes that list to
 * showHistory.
 */
package app.history2;

import app.history.entry.HistoryDateEntry;
import app.history.entry.HistoryEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import r0.s.c.j;

public final class TransactionHistoryConsumer<T> implements io.reactivex.functions.Consumer {
   public final RecentActivityPresenter presenter;

   @Override
   public void accept(Object value) {
      List it = (List)value;
      RecentActivityPresenter currentPresenter = this.presenter;
      j.d(it, "it");
      // Stored before any header is added, so presenter.history holds only the source entries.
      currentPresenter.history = it;
      if (it.isEmpty()) {
         ((RecentActivityView)currentPresenter.viewState).showEmptyHistory();
      } else {
         ArrayList entries = new ArrayList();
         Locale locale = Locale.getDefault();
         j.d(locale, "Locale.getDefault()");
         // Dates are formatted in the device's default locale, and two entries share a header only
         // if their formatted day text is exactly equal.
         SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, yyyy", locale);
         Iterator entryIterator = ((Iterable)it).iterator();

         while(entryIterator.hasNext()) {
            HistoryEntry entry = (HistoryEntry)entryIterator.next();
            String dateText = dateFormat.format(new Date(entry.getSortDate()));
            // The scan covers every item added so far, not just the last one: for days A, A, B, A
            // the result is header A, e1, e2, header B, e3, e4, with e4 placed after B's header
            // because A already has one.
            Iterator existingIterator = ((Iterable)entries).iterator();

            // Add a date header before the first entry of each day
            boolean found;
            while(true) {
               if (existingIterator.hasNext()) {
                  HistoryEntry existing = (HistoryEntry)existingIterator.next();
                  if (existing instanceof HistoryDateEntry && j.a(((HistoryDateEntry)existing).date, dateText)) {
                     found = true;
                  } else {
                     found = false;
                  }

                  if (!found) {
                     continue;
                  }

                  found = true;
               } else {
                  found = false;
               }

               if (!found) {
                  j.d(dateText, "dateFormat");
                  entries.add(new HistoryDateEntry(0L, dateText, 1));
               }

               entries.add(entry);
               // Each entry passes through this loop once, adding at most one header and exactly
               // one entry before the break.
               break;
            }
         }

         ((RecentActivityView)currentPresenter.viewState).showHistory((List)entries);
      }

   }

   public TransactionHistoryConsumer(RecentActivityPresenter presenter) {
      this.presenter = presenter;
   }
}
