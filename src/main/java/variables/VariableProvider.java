/*
 * Resolves variable names through a VariableController and lets callers watch a name. get()
 * returns the current value or throws. observe() either calls the observer at once or parks it in
 * the controller's shared pendingObservers map, keyed by name.
 */
package variables;

import bb.l_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import control.ObserverDisposable;
import control.VariableController;
import data.Variable;
import evaluation.EvaluationException;
import evaluation.VariableSource;
import lifecycle.Disposable;

public final class VariableProvider implements VariableSource {
    public final VariableController variableController;

    public VariableProvider(VariableController variableController) {
        this.variableController = variableController;
    }

    @Override // evaluation.VariableSource
    public Object get(String name) {
        VariableController variableController = this.variableController;
        Variable variable = variableController.getVariable(name);
        // A variable that exists but holds null is treated like an absent one, so get() never
        // returns null.
        Object value = variable != null ? variable.getValue() : null;
        if (value != null) {
            return value;
        }
        throw new EvaluationException(cb.l_2.j(name, "Unknown variable "));
    }

    /**
     * Calls the observer at once if the variable exists; otherwise queues it
     * under the name and returns a handle that removes it again.
     */
    public Disposable observe(String name, l_2 observer) {
        VariableController variableController = this.variableController;
        Variable variable = variableController.getVariable(name);
        if (variable != null) {
            // The observer receives the Variable object itself, not its value, and nothing is
            // queued, so the returned handle has nothing to undo.
            observer.invoke(variable);
            return Disposable.NULL;
        }
        LinkedHashMap linkedHashMap = variableController.pendingObservers;
        Object obj = linkedHashMap.get(name);
        // The list is created on first use and then shared by every later observer of that name.
        // Adding the same observer twice queues it twice.
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(name, obj);
        }
        List observers = (List) obj;
        observers.add(observer);
        // The observer must also be Serializable, or this cast throws ClassCastException.
        return new ObserverDisposable(1, observers, (Serializable) observer);
    }
}
