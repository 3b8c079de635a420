package se.syvilio.annotation.beanannotationprocessor.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import org.junit.Test;

/** Uses the beans written for the types below. */
public class BeanAnnotationProcessorTest {

    @Bean(@Property(name = "tags", type = List.class, generics = String.class, init = "new java.util.ArrayList<>()",
        required = true))
    interface Person {
    }

    @Test
    public void beanHoldsProperties() {
        PersonBean bean = new PersonBean();
        bean.getTags().add("a");
        bean.setTags(List.of(bean.getTags().get(0).toUpperCase()));
        assertEquals(List.of("A"), bean.getTags());
        assertThrows(NullPointerException.class, () -> bean.setTags(null));
    }
}
