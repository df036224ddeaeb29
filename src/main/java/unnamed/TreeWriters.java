/*
 * Builds a node tree from format steps. Each step needs a ContentWriter that is a TreeWriter.
 * Nested blocks run against fresh child writers from tree.child(), and each child's collected
 * items are wrapped in a NodeGroup, which is then appended to the parent's output. The parent only
 * gets its node after the nested blocks finish.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

// Tree-writer format steps, out of the R8-merged ComposeHelpers.
public abstract class TreeWriters extends ComposeHelpers {
    public static final void appendNamedGroup(ContentWriter writer, String name, Function1 block) {
        if (writer instanceof TreeWriter) {
            TreeWriter tree = (TreeWriter) writer;
            // The block must take exactly one argument, since it is invoked with the child writer.
            RuntimeHelpers.checkArity(1, block);
            NodeList output = tree.output();
            TreeWriter child = tree.child();
            block.invoke(child);
            NodeList childOutput = child.output();
            // The child's items are read only after block returns, so everything block wrote lands
            // in this group and not in the parent.
            NodeGroup group = new NodeGroup((ArrayList) childOutput.items);
            output.add(new NamedGroup(name, group));
            return;
        }
        CommonLambdas.fail("impossible");
    }

    public static final void appendAlternatives(ContentWriter writer, Function1[] alternatives, Function1 block) {
        if (writer instanceof TreeWriter) {
            TreeWriter tree = (TreeWriter) writer;
            // Arrays.copyOf gives the loop its own array, so later changes to the caller's array
            // do not affect it.
            Function1[] copies = Arrays.copyOf(alternatives, alternatives.length);
            RuntimeHelpers.checkArity(1, block);
            ArrayList groups = new ArrayList<>(copies.length);
            for (Function1 alternative : copies) {
                TreeWriter alternativeWriter = tree.child();
                alternative.invoke(alternativeWriter);
                NodeList alternativeOutput = alternativeWriter.output();
                groups.add(new NodeGroup((ArrayList) alternativeOutput.items));
            }
            // The main block runs after every alternative, each on its own child writer, so their
            // outputs never mix; for example, two alternatives give a list of two groups beside
            // the main group.
            TreeWriter child = tree.child();
            block.invoke(child);
            NodeList childOutput = child.output();
            NodeGroup main = new NodeGroup((ArrayList) childOutput.items);
            tree.output().add(new GroupWithAlternatives(main, groups));
            return;
        }
        CommonLambdas.fail("impossible");
    }

    public static final void appendChar(ContentWriter writer, char character) {
        // Throws NullPointerException on a null writer before anything is written.
        writer.getClass();
        String text = String.valueOf(character);
        // Unlike the other steps, a non-TreeWriter fails here with ClassCastException.
        TreeWriter tree = (TreeWriter) writer;
        text.getClass();
        tree.output().add(new TextNode(text));
    }
}
