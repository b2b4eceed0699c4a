/*
 * Implements AspectJ's ProceedingJoinPoint for one intercepted call: the nested StaticPartImpl
 * carries the fixed kind, signature and source location, and this object adds the runtime this,
 * target and arguments. The getters and string forms delegate to the static part. proceed runs the
 * AroundClosure given through set$AroundClosure, either with its stored state or after rewriting
 * that state from new arguments, and returns null when no closure has been set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;

class ProceedingJoinPointImpl implements ProceedingJoinPoint {
    private AroundClosure aroundClosure;
    Object[] args;
    JoinPoint.StaticPart staticPart;
    Object targetObject;
    Object thisObject;

    static class EnclosingStaticPartImpl extends StaticPartImpl implements JoinPoint.EnclosingStaticPart {
        public EnclosingStaticPartImpl(int id, String kind, Signature signature, SourceLocation sourceLocation) {
            super(id, kind, signature, sourceLocation);
        }
    }

    static class StaticPartImpl implements JoinPoint.StaticPart {
        String kind;
        Signature signature;
        SourceLocation sourceLocation;
        private int id;

        public StaticPartImpl(int id, String kind, Signature signature, SourceLocation sourceLocation) {
            this.kind = kind;
            this.signature = signature;
            this.sourceLocation = sourceLocation;
            this.id = id;
        }

        /**
         * Builds "kind(signature)" with the given StringMaker for both parts; the signature must
         * be a SignatureImpl or the cast throws ClassCastException.
         */
        String formatWith(StringMaker stringMaker) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(stringMaker.makeKindName(getKind()));
            stringBuffer.append("(");
            stringBuffer.append(((SignatureImpl) getSignature()).toString(stringMaker));
            stringBuffer.append(")");
            return stringBuffer.toString();
        }

        @Override
        public int getId() {
            return this.id;
        }

        @Override
        public String getKind() {
            return this.kind;
        }

        @Override
        public Signature getSignature() {
            return this.signature;
        }

        @Override
        public SourceLocation getSourceLocation() {
            return this.sourceLocation;
        }

        @Override
        public final String toLongString() {
            return formatWith(StringMaker.longStringMaker);
        }

        @Override
        public final String toShortString() {
            return formatWith(StringMaker.shortStringMaker);
        }

        @Override
        public final String toString() {
            return formatWith(StringMaker.middleStringMaker);
        }
    }

    public ProceedingJoinPointImpl(JoinPoint.StaticPart staticPart, Object thisObject, Object targetObject, Object[] args) {
        this.staticPart = staticPart;
        this.thisObject = thisObject;
        this.targetObject = targetObject;
        this.args = args;
    }

    @Override
    public Object[] getArgs() {
        // A null argument array is replaced once by an empty one and kept, so later calls skip
        // this branch.
        if (this.args == null) {
            this.args = new Object[0];
        }
        Object[] currentArgs = this.args;
        // Returns a copy, so a caller changing the returned array does not change the stored
        // arguments.
        Object[] copy = new Object[currentArgs.length];
        System.arraycopy(currentArgs, 0, copy, 0, currentArgs.length);
        return copy;
    }

    @Override
    public String getKind() {
        return this.staticPart.getKind();
    }

    @Override
    public Signature getSignature() {
        return this.staticPart.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return this.staticPart.getSourceLocation();
    }

    @Override
    public JoinPoint.StaticPart getStaticPart() {
        return this.staticPart;
    }

    @Override
    public Object getTarget() {
        return this.targetObject;
    }

    @Override
    public Object getThis() {
        return this.thisObject;
    }

    @Override
    public Object proceed() throws Throwable {
        AroundClosure closure = this.aroundClosure;
        if (closure == null) {
            return null;
        }
        return closure.run(closure.getState());
    }

    @Override
    public void set$AroundClosure(AroundClosure closure) {
        this.aroundClosure = closure;
    }

    @Override
    public final String toLongString() {
        return this.staticPart.toLongString();
    }

    @Override
    public final String toShortString() {
        return this.staticPart.toShortString();
    }

    @Override
    public final String toString() {
        return this.staticPart.toString();
    }

    // Copies the new arguments into the closure state; the flag bits tell which of
    // "this" and "target" are present and bound, and whether they are the same object.
    @Override
    public Object proceed(Object[] newArgs) throws Throwable {
        AroundClosure closure = this.aroundClosure;
        if (closure == null) {
            return null;
        }
        // With flags 0x1111 (this and target present, both bound, distinct), stateOffset is 2,
        // state[0] gets newArgs[0], firstArg becomes 2 and state[1] gets newArgs[1], and the loop
        // copies newArgs[2] onward to state[2] onward.
        int flags = closure.getFlags();
        int unsetFlag = 0x100000 & flags;
        int firstArg = 1;
        boolean thisTargetTheSame = (0x10000 & flags) != 0;
        int hasThis = (flags & 0x1000) != 0 ? 1 : 0;
        int bindsThis = (flags & 0x100) != 0 ? 1 : 0;
        boolean hasTarget = (flags & 0x10) != 0;
        boolean bindsTarget = (flags & 1) != 0;
        Object[] state = this.aroundClosure.getState();
        // When this is present but not bound (flags 0x1000), firstArg stays 0 and stateOffset is
        // 1, so newArgs[i] goes to state[i + 1] and state[0] keeps its current value.
        int stateOffset = hasThis + (hasTarget && !thisTargetTheSame ? 1 : 0);
        if (hasThis != 0 && bindsThis != 0) {
            state[0] = newArgs[0];
        } else {
            firstArg = 0;
        }
        if (hasTarget && bindsTarget) {
            // With flags 0x11111 this and target share one slot: state[0] is first set from
            // newArgs[0], then overwritten by newArgs[1], firstArg becomes 2, and newArgs[2] goes
            // to state[1].
            if (thisTargetTheSame) {
                firstArg = bindsThis + 1;
                state[0] = newArgs[bindsThis];
            } else {
                firstArg = hasThis + 1;
                state[hasThis] = newArgs[hasThis];
            }
        }
        // newArgs must hold every index read above and state must have room for each copied value,
        // or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = firstArg; i < newArgs.length; i++) {
            state[i - firstArg + stateOffset] = newArgs[i];
        }
        return this.aroundClosure.run(state);
    }
}
