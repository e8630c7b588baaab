/*
 * A list-backed animated value whose toKeyframes result type is chosen by the kind given at
 * construction. Its BaseValue role is fixed at 0, so the inherited list methods and toString
 * apply.
 */
package app.anim;

import keyframes.KeyframeValue;
import keyframes.ListValue;
import keyframes.PointValue;
import keyframes.ShapeValue;

import java.util.List;

public final class KeyframeFactory extends BaseValue {
    @Override
    public final KeyframeValue toKeyframes(){
        List list = (List) this.value;
        KeyframeValue listValue;
        // Kinds 0 to 5 each pick a specific ListValue, PointValue or ShapeValue variant; any other
        // kind, for example 7 or -1, falls through to ListValue with code 3.
        int kind = this.type2;
        switch(kind) {
            case 0: {
                listValue = new ListValue(0, list);
                break;
            }
            case 1: {
                listValue = new PointValue(0, list);
                break;
            }
            case 2: {
                listValue = new ListValue(2, list);
                break;
            }
            case 3: {
                listValue = new PointValue(1, list);
                break;
            }
            default: {
                switch(kind) {
                    case 4: {
                        listValue = new PointValue(2, list);
                        break;
                    }
                    case 5: {
                        listValue = new ShapeValue(list);
                        break;
                    }
                    default: {
                        listValue = new ListValue(3, list);
                        break;
                    }
                }
            }
        }
        return listValue;
    }

    public final int type2;

    /**
     * The first argument becomes type2, not the BaseValue type, which is always 0 here.
     */
    public KeyframeFactory(int type, List list) {
        super(list, 0);
        this.type2 = type;
    }
}
