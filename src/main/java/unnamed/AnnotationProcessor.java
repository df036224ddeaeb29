/*
 * Annotation processor that claims nothing: process returns false for every round, which leaves
 * the round's annotations to other processors, and the constructor only runs a Require check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public  final class AnnotationProcessor extends AbstractProcessor {
	 public AnnotationProcessor() {
	     Collections.synchronizedList(new ArrayList());
	     Require.checkArgument(Lists.create(12).isEmpty());
	  }

	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		return false;
	}
}
