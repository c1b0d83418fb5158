// Stand-in for Room's QueryInterceptorDatabase (androidx.room:room-runtime, served): the served class keeps its
// query-callback steps as private lambdas, which this app calls under renamed static names it lacks. This stand-in
// replaces it with the callback and those four steps only.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.List;

/** Hands each query's SQL and arguments to the database's query callback. */
public final class QueryInterceptorDatabase {
    final RoomDatabase.QueryCallback queryCallback;

    public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    public static void oOOooşoOOooವş(QueryInterceptorDatabase db, String sql, Object[] args) {
        db.queryCallback.onQuery(sql, Arrays.asList(args));
    }

    public static void O00ooťO00ooӂť(QueryInterceptorDatabase db, String sql, List<Object> args) {
        db.queryCallback.onQuery(sql, args);
    }

    public static void O0OooūO0Oooېū(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        db.queryCallback.onQuery(query.getSql(), program.getBindArgsCache$room_runtime_release());
    }

    public static void oOooOęoOooOၑę(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        O0OooūO0Oooېū(db, query, program);
    }
}
