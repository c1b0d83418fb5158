package app.log;

/** A function of arity arguments, called with them as one array. */
public abstract class VarargFunction {
    public final int arity;

    protected VarargFunction(int arity) {
        this.arity = arity;
    }

    public abstract Object invoke(Object[] args);
}
