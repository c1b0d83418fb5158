/*
 * Runnable that defers a call to one of two static QueryInterceptorDatabase methods, passing the
 * database, query and program it was built with. Mode 0 selects O0OooūO0Oooېū and any other mode
 * selects oOooOęoOooOၑę. The task fixes only which method runs and with what arguments; when it
 * runs depends on the executor it is given to.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCallbackTask implements Runnable {
    public final int mode;
    public final QueryInterceptorDatabase database;
    public final QueryInterceptorProgram program;
    public final SupportSQLiteQuery query;

    /**
     * The constructor takes the query before the program, the reverse of the field declaration
     * order.
     */
    public QueryCallbackTask(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int mode) {
        this.mode = mode;
        this.database = queryInterceptorDatabase;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        QueryInterceptorProgram queryInterceptorProgram = this.program;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        switch (mode) {
            case 0:
                // 直接调用静态方法
                QueryInterceptorDatabase.O0OooūO0Oooېū(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
            default:
                // 直接调用静态方法
                QueryInterceptorDatabase.oOooOęoOooOၑę(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
