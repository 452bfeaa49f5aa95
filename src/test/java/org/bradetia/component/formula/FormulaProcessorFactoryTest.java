package org.bradetia.component.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FormulaProcessorFactoryTest {

    /** Both processors the factory hands out (expr and JCM) stop at the expiry check they share. */
    @Test
    public void processorsAreRefusedByTheExpiryCheck() {
        for (String type : new String[] {FormulaProcessorFactory.EXPR, FormulaProcessorFactory.JCM}) {
            try {
                FormulaProcessorFactory.getProcessor(type);
                fail("the expiry check should refuse the " + type + " processor");
            } catch (Throwable refused) {
                assertEquals(Throwable.class, refused.getClass());
                assertEquals(AbstractFormulaProcessor.class.getName(), refused.getStackTrace()[0].getClassName());
            }
        }
        assertNull(FormulaProcessorFactory.getProcessor("VB"));
    }
}
