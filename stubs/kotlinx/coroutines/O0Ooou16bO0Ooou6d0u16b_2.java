// A renamed kotlinx-coroutines name (served library): it stands for CancellableContinuation, with resumeUndispatched
// under the name this app calls.
package kotlinx.coroutines;

public interface O0Ooou16bO0Ooou6d0u16b_2 extends CancellableContinuation<Object> {
    /** Resumes with value at once when it is already on dispatcher's thread (resumeUndispatched). */
    default void O0OOoŨO0OOoચŨ(OoOO0u18fOoOO0u49eu18f_2 dispatcher, Object value) {
        resumeUndispatched(dispatcher, value);
    }
}
