/*
 * Checks the beans generated from the two nested interfaces. PersonBean starts with a mutable list
 * and rejects null on set. CustomerBean maps a 16-character record onto a date and text fields.
 */
package se.syvilio.annotation.beanannotationprocessor.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import org.junit.Test;
import se.syvilio.annotation.cobolrecordbeanannotationprocessor.annotations.CobolRecordBean;
import se.syvilio.annotation.cobolrecordbeanannotationprocessor.annotations.RecordProperty;

/** Uses the beans written for the types below. */
public class BeanAnnotationProcessorTest {

    @Bean(@Property(name = "tags", type = List.class, generics = String.class, init = "new java.util.ArrayList<>()",
        required = true))
    interface Person {
    }

    /**
     * Layout: born spans 0–8 and name spans 8–16. first and last split name into 8–12 and 12–16.
     */
    @CobolRecordBean({@RecordProperty(name = "born", size = 8, dateFormat = "yyyyMMdd"),
        @RecordProperty(name = "name", size = 8),
        @RecordProperty(name = "first", size = 4, group = "name"),
        @RecordProperty(name = "last", size = 4, group = "name")})
    interface Customer {
    }

    @Test
    public void beanHoldsProperties() {
        PersonBean bean = new PersonBean();
        bean.getTags().add("a");
        bean.setTags(List.of(bean.getTags().get(0).toUpperCase()));
        assertEquals(List.of("A"), bean.getTags());
        // tags is required, so its setter passes through requireNonNull.
        assertThrows(NullPointerException.class, () -> bean.setTags(null));
    }

    @Test
    public void recordBeanReadsAndWritesRecord() {
        CustomerBean bean = new CustomerBean("19800102Ann Lee ");
        assertEquals("1980-01-02", bean.getBorn().toString());
        bean.setFirst("Bo");
        // setFirst pads "Bo" to four characters. The getter strips only trailing spaces, so the
        // inner spaces remain.
        assertEquals("Bo  Lee", bean.getName());
        // With no record given, the bean holds the total width of 16 in spaces.
        assertEquals(" ".repeat(16), new CustomerBean().toString());
    }
}
