package paging;

import app.network.PaginatedApiCaller;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the first page; its "total" and the size of its "items" give the other pages, which run on the pool
 * (as many as it has threads; the rest wait as pending tasks).
 */
public class InitialPageTask extends PageTask {
    public InitialPageTask(PaginatedApiCaller caller, LoadingTask task) {
        super(caller, task, 0);
    }

    @Override
    public void run() {
        try {
            JsonModel page = task.loadPage(0);
            JSONObject data = page.getDataAsJsonObject();
            JSONArray items = data.optJSONArray("items");
            int size = items == null ? 0 : items.length();
            List<PageTask> rest = new ArrayList<>();
            // Later pages start at multiples of the first page's size. Example: total 45 and size
            // 20 give starts 20 and 40. An empty first page stops the loop, so a size of 0 cannot
            // loop forever.
            for (int start = size; size > 0 && start < data.optInt("total"); start += size) {
                rest.add(new PageTask(caller, task, start));
            }
            // At most as many pages as the pool's size are submitted now. The rest are handed over
            // as pending tasks.
            int running = Math.min(rest.size(), caller.getMaxPoolSize());
            // Holding the caller's lock keeps early pages from reporting before the counts and the
            // pending list are set. The total includes the first page.
            synchronized (caller) {
                caller.setTotalCount(rest.size() + 1);
                caller.setPendingTasks(new ArrayList<>(rest.subList(running, rest.size())));
                for (PageTask next : rest.subList(0, running)) {
                    caller.submit(next);
                }
                caller.incrementCompleted();
                caller.onPage(page, 0);
            }
        } catch (Exception e) {
            caller.onError(e);
        }
    }
}
