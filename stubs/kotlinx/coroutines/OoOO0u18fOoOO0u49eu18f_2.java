// A renamed kotlinx-coroutines name (served library): it stands for CoroutineDispatcher, whose members it keeps.
package kotlinx.coroutines;

public abstract class OoOO0u18fOoOO0u49eu18f_2 extends CoroutineDispatcher {
}
